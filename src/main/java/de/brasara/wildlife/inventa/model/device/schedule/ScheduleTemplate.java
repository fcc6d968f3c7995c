/*
 * Stores a named, per-account Schedule in the MongoDB collection schedule_templates, keyed by
 * idScheduleTemplate.
 */
package de.brasara.wildlife.inventa.model.device.schedule;

import java.time.Instant;

import lombok.Getter;
import lombok.NonNull;
import lombok.Setter;
import lombok.ToString;
import org.springframework.data.annotation.Id;
import org.springframework.data.annotation.LastModifiedDate;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * The generated toString prints only the four fields declared here, not the inherited ones.
 */
@Document("schedule_templates")
@ToString
public class ScheduleTemplate extends Schedule {
    @Id
    @Getter
    @Setter
    private String idScheduleTemplate;

    /**
     * Filled in by Spring Data auditing on save, if auditing is enabled.
     */
    @LastModifiedDate
    @Getter
    @Setter
    private Instant updateTs;

    @Getter
    @Setter
    @NonNull
    private String templateName;

    @Getter
    @Setter
    @NonNull
    private String userAccount;
}
