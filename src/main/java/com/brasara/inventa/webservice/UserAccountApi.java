/*
 * Declares the account, device, animal, deployment and group endpoints as Retrofit calls, each
 * returning an RxJava Single with the decoded JSON reply, or a Completable where only success or
 * failure is reported. Every path starts with a slash, so Retrofit resolves it against the host
 * root of the base URL, and the shared client adds the Bearer token whenever one is held.
 */
package com.brasara.inventa.webservice;

import de.brasara.useraccount.httpapi.dto.AnimalDto;
import de.brasara.useraccount.httpapi.dto.DeploymentDto;
import de.brasara.useraccount.httpapi.dto.GroupDto;
import de.brasara.useraccount.httpapi.dto.RegisterCollarDto;
import de.brasara.useraccount.httpapi.dto.RegisterTrapDto;
import de.brasara.useraccount.httpapi.dto.UserAccountDto;
import de.brasara.useraccount.httpapi.dto.UserPreferencesDto;
import de.brasara.wildlife.inventa.dto.web.AnimalExtendedDto;
import de.brasara.wildlife.inventa.dto.web.CollarExtendedDto;
import de.brasara.wildlife.inventa.dto.web.TrapDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface UserAccountApi {

	String BASE_PATH = "/web/rest/";

	/**
	 * Returns the server's AnimalExtendedDto for the created animal, not the posted AnimalDto.
	 */
	@POST("/user/animals")
	Single<AnimalExtendedDto> createAnimal(
			@Body AnimalDto animalDto
	);

	@POST("/web/devices/collars")
	Single<CollarExtendedDto> registerCollar(@Body RegisterCollarDto registerCollarDto);

	/**
	 * The query parameter is fixed in the path, so every collar list request asks for the
	 * additional fields; the trap list below does the same.
	 */
	@GET("/web/devices/collars?withAdditionalFields=true")
	Single<List<CollarExtendedDto>> getCollarList();

	@GET("/user/animals")
	Single<List<AnimalExtendedDto>> getAnimals();

	@GET("/user/account")
	Single<UserAccountDto> getUserAccount();

	/**
	 * Completes without decoding a body; a non-2xx status arrives through onError.
	 */
	@PUT("/user/account")
	Completable updateUserAccount(
			@Body UserAccountDto userAccountDto);

	@POST("/web/devices/traps")
	Single<TrapDto> registerTrap(@Body RegisterTrapDto registerTrapDto);

	@GET("/web/devices/traps?withAdditionalFields=true")
	Single<List<TrapDto>> getTrapList();

	@GET("/web/rest/deployments")
	Single<List<DeploymentDto>> getDeployments();

	/**
	 * The animalId argument is substituted into the path, the deployment is sent as the JSON body,
	 * and a list of deployments is decoded from the reply.
	 */
	@POST("/web/rest/animals/{animalId}/deployments/request-for-deployment")
	Single<List<DeploymentDto>> getOverlappingDeployments(
			@Path("animalId") long animalId,
			@Body DeploymentDto deploymentDto
	);

	@POST("/web/rest/deployments/animals/{animalId}")
	Single<DeploymentDto> addDeploymentToAnimal(
			@Path("animalId") long animalId,
			@Body DeploymentDto deployment
	);

	@GET("/user/account/userpreferences")
	Single<UserPreferencesDto> getUserPreferences();

	/**
	 * Sends the preferences DTO and returns the preferences object decoded from the response.
	 */
	@PATCH("/user/account/userpreferences")
	Single<UserPreferencesDto> patchUserPreferences(
			@Body UserPreferencesDto userPreferencesDto
	);

	@GET("/user/collars/groups")
	Single<List<GroupDto>> getCollarGroups();

	@GET("/user/animals/groups")
	Single<List<GroupDto>> getAnimalGroups();

	@GET("/user/traps/groups")
	Single<List<GroupDto>> getTrapGroups();

	/**
	 * The same GroupDto type serves collar, animal and trap groups; only the path decides which
	 * kind is created.
	 */
	@POST("/user/collars/groups")
	Single<GroupDto> createCollarGroup(@Body GroupDto collarGroupDto);

	@POST("/user/animals/groups")
	Single<GroupDto> createAnimalGroup(@Body GroupDto animalGroupDto);

	@POST("/user/traps/groups")
	Single<GroupDto> createTrapGroup(@Body GroupDto trapGroupDto);
}
