/*
 * Returns the raw payload of one stored collector message, looked up by numeric id, as the
 * response body.
 */
package de.brasara.wildlife.inventa.controllers;

import de.brasara.wildlife.inventa.model.CollectorMessage;

import org.springframework.data.repository.CrudRepository;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;

public class RawDataController <E extends CollectorMessage> {
	
	protected final CrudRepository<E, Long> repository;
	
	public RawDataController(CrudRepository<E, Long> repository) {
		this.repository = repository;
	}
	
	@GetMapping("rawdata/id/{rawDataId}")
	public ResponseEntity<String> getRawDataByRawDataId(@PathVariable("rawDataId") String rawDataId) {
		// A non-numeric id such as "abc" makes Long.valueOf throw NumberFormatException, and an id
		// with no entity raises IllegalArgumentException naming it; only a found entity gives 200
		// with its user data.
		return new ResponseEntity<>(repository.findById(Long.valueOf(rawDataId)).orElseThrow(() -> new IllegalArgumentException("cannot find entity for raw data id " + rawDataId)).getUserData(), HttpStatus.OK);
	}
}
