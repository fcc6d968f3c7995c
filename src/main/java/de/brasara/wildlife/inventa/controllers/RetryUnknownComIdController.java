/*
 * Lets a client start the unknown-com-id retry schedule on demand by handing one run to a task
 * executor, passing the ignoreMaxRetry flag through.
 */
package de.brasara.wildlife.inventa.controllers;

import de.brasara.wildlife.inventa.schedules.RetryUnknownComIdSchedule;

import org.springframework.core.task.TaskExecutor;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

public class RetryUnknownComIdController {
	private final RetryUnknownComIdSchedule<?, ?> schedule;
	private final TaskExecutor taskExecutor;
	
	public RetryUnknownComIdController(final RetryUnknownComIdSchedule<?, ?> schedule, final TaskExecutor taskExecutor) {
		this.schedule = schedule;
		this.taskExecutor = taskExecutor;
	}
	
	@GetMapping("retry-unknown-com-ids")
	public ResponseEntity<Void> retryUnknownComIds(@RequestParam(defaultValue = "false", value = "ignoreMaxRetry") Boolean ignoreMaxRetry) {
		// The 200 carries no body and no outcome of the run; with an asynchronous executor the
		// response is sent before the run finishes.
		taskExecutor.execute(() -> this.schedule.run(ignoreMaxRetry));
		return new ResponseEntity<>(null, HttpStatus.OK);
	}
}
