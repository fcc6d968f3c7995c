/*
 * Reprocesses stored collector messages in one batch. run reads page 0 from getReprocessData,
 * sorted by id ascending with maxNumberPerIteration entries. For each message it clears the
 * reprocess flag, saves the message and, if isValidForRequeuing accepts it, passes it back to the
 * collector. cancel stops the loop before the next message.
 */
package de.brasara.wildlife.inventa.schedules;

import de.brasara.wildlife.inventa.collectors.Collector;
import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.repositories.CollectorMessageRepository;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;

public abstract class ReprocessSchedule<E extends CollectorMessage> {

    /**
     * Set only by cancel and never reset here, so once set, every later run returns before its
     * first message.
     */
    private boolean cancel = false;

    private final CollectorMessageRepository<E> repository;
    private final Logger log;
    private final int maxNumberPerIteration;
    private final Collector<E> collector;

    public ReprocessSchedule(final CollectorMessageRepository<E> repository,
                             final Logger log,
                             final int maxNumberPerIteration,
                             final Collector<E> collector) {
        this.repository = repository;
        this.log = log;
        this.maxNumberPerIteration = maxNumberPerIteration;
        this.collector = collector;
    }

    public void cancel() {
        this.cancel = true;
    }

    public void run() {
        // Only the first page is read, so one run handles at most maxNumberPerIteration messages,
        // lowest ids first: with 100 and 250 pending, 100 are handled.
        final PageRequest request = PageRequest.of(0, maxNumberPerIteration, Sort.Direction.ASC, "id");
        final List<E> page = repository.getReprocessData(request);

        if (!page.isEmpty()) {
            log.info("starting with " + page.size() + " entities");

            for (final CollectorMessage e : page) {
                if (cancel) {
                    return;
                }
                // The flag is cleared and saved before filtering and handling, so the message is
                // unflagged even when it is skipped or handle throws.
                e.setScheduleReprocess(false);
                repository.save((E) e);
                if (isValidForRequeuing((E) e)) {
                    try {
                        // An exception from handle is logged with the message id and the loop goes
                        // on with the next message.
                        collector.handle((E) e, false, true);
                    } catch (final Exception ex) {
                        log.error("error while requeuing message with id " + e.getId(), ex);
                    }
                }
            }

            log.info("finished");
        }
    }

    /**
     * The default accepts every message; an override that rejects one still leaves it unflagged
     * and saved.
     */
    protected boolean isValidForRequeuing(E message) {
        return true;
    }

}
