/*
 * Declares the wildlife event queries as Retrofit POST calls that all take the same
 * PositionRequestDto body and return an RxJava Single holding a list of database entity objects
 * decoded from the JSON reply. Each event kind has a get-data endpoint, and every kind except trap
 * also has a get-data-by-animals variant.
 */
package com.brasara.inventa.webservice;

import com.brasara.inventa.database.entities.wildlife.Mortality;
import com.brasara.inventa.database.entities.wildlife.MortalityImplant;
import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.entities.wildlife.Proximity;
import com.brasara.inventa.database.entities.wildlife.Separation;
import com.brasara.inventa.database.entities.wildlife.TrapEvent;
import com.brasara.inventa.database.entities.wildlife.VaginalImplant;

import de.brasara.wildlife.inventa.dto.dataRequest.PositionRequestDto;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WildlifeApi {
	/**
	 * Every path in this interface is built on this prefix, so changing it moves all endpoints at
	 * once.
	 */
	String BASE_PATH = "/web/events/";

	/**
	 * Replies are converted with the ObjectMapper the module supplies, so these entity classes
	 * must be readable by that mapper.
	 */
	@POST(BASE_PATH + "gps/get-data-by-animals")
	Single<List<Position>> getPositionsByAnimalIds(@Body PositionRequestDto positionRequestDto);

	@POST(BASE_PATH + "trap/get-data")
	Single<List<TrapEvent>> getTrapEvents(
			@Body PositionRequestDto positionRequestDto
	);

	@POST(BASE_PATH + "vit/get-data")
	Single<List<VaginalImplant>> getVaginalImplants(
			@Body PositionRequestDto positionRequestDto
	);

	@POST(BASE_PATH + "vit/get-data-by-animals")
	Single<List<VaginalImplant>> getVaginalImplantsByAnimalIds(
			@Body PositionRequestDto positionRequestDto
	);

	@POST(BASE_PATH + "sep/get-data-by-animals")
	Single<List<Separation>> getSeparationsByAnimalIds(@Body PositionRequestDto positionRequestDto);


	@POST(BASE_PATH + "sep/get-data")
	Single<List<Separation>> getSeparations(
			@Body PositionRequestDto positionRequestDto
	);

	@POST(BASE_PATH + "prx/get-data-by-animals")
	Single<List<Proximity>> getProximitiesByAnimalIds(@Body PositionRequestDto positionRequestDto);

	@POST(BASE_PATH + "prx/get-data")
	Single<List<Proximity>> getProximities(
			@Body PositionRequestDto positionRequestDto
	);

	@POST(BASE_PATH + "mor/get-data-by-animals")
	Single<List<Mortality>> getMortalitiesByAnimalIds(@Body PositionRequestDto positionRequestDto);

	@POST(BASE_PATH + "mor/get-data")
	Single<List<Mortality>> getMortalities(
			@Body PositionRequestDto positionRequestDto
	);

	@POST(BASE_PATH + "mit/get-data-by-animals")
	Single<List<MortalityImplant>> getMortalityImplantsByAnimalIds(@Body PositionRequestDto positionRequestDto);

	@POST(BASE_PATH + "mit/get-data")
	Single<List<MortalityImplant>> getMortalityImplants(
			@Body PositionRequestDto positionRequestDto
	);

	/**
	 * Returns the same Position type as getPositionsByAnimalIds; the two differ only in the path
	 * the request is posted to.
	 */
	@POST(BASE_PATH + "gps/get-data")
	Single<List<Position>> getPositions(
			@Body PositionRequestDto positionRequestDto
	);
}
