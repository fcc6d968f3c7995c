/*
 * At bean startup, passes each registered handler the JVM start time, so that each can load and
 * finish work left unfinished from before that moment. UnfinishedWorkHandler fetches its set
 * through getUnfinishedWork and calls finishWork on each entity. CollectorHandler takes that set
 * from the collector message repository's query.
 */
package de.brasara.wildlife.inventa.startup;

import de.brasara.wildlife.inventa.model.CollectorMessage;
import de.brasara.wildlife.inventa.repositories.CollectorMessageRepository;

import java.time.Instant;

import jakarta.annotation.PostConstruct;

import java.lang.management.RuntimeMXBean;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.repository.CrudRepository;

public class ReprocessUnfinishedWork {

    private static final Logger log = LoggerFactory.getLogger(ReprocessUnfinishedWork.class);

    private final RuntimeMXBean runtimeMXBean;
    private final UnfinishedWorkHandler<?,?>[] handlers;

    public ReprocessUnfinishedWork(RuntimeMXBean runtimeMXBean, UnfinishedWorkHandler<?,?>...handlers) {
        this.runtimeMXBean = runtimeMXBean;
        this.handlers = handlers;
    }

    @PostConstruct
    public void reprocessUnfinishedWork() {
        // getStartTime gives milliseconds since the epoch, so this instant is when the JVM
        // started.
        final Instant startTime = Instant.ofEpochMilli(runtimeMXBean.getStartTime());
        // Handlers run one after another in constructor order. An exception escaping one stops the
        // rest and fails the bean's initialisation.
        for (UnfinishedWorkHandler<?,?> handler : handlers) {
            handler.finishWork(startTime);
        }
    }


    public static abstract class UnfinishedWorkHandler<Entity, Repository extends CrudRepository<Entity, Long>> {

        protected final Repository repository;

        public UnfinishedWorkHandler(Repository repository){
            this.repository = repository;
        }

        /**
         * Package-private, so it is called from within this package, here by
         * reprocessUnfinishedWork.
         */
        void finishWork(Instant startTime) {
            final Set<Entity> unfinishedWork = getUnfinishedWork(startTime);
            // A null or empty set does nothing and logs nothing.
            if (unfinishedWork != null && !unfinishedWork.isEmpty()) {
                log.info(this.getClass().getSimpleName() + " is starting with " + unfinishedWork.size() + " unfinished work entities");
                for (Entity entity : unfinishedWork) {
                    finishWork(entity);
                }
            }
        }

        /**
         * Called once for each entity of the set, in the set's iteration order.
         */
        protected abstract void finishWork(Entity entity);

        protected abstract Set<Entity> getUnfinishedWork(Instant startTime);
    }

    /**
     * Only finishWork is left for subclasses to implement.
     */
    public static abstract class CollectorHandler<T extends CollectorMessage> extends UnfinishedWorkHandler<T, CollectorMessageRepository<T>> {

        public CollectorHandler(CollectorMessageRepository<T> repository) {
            super(repository);
        }

        @Override
        protected Set<T> getUnfinishedWork(Instant startTime) {
            return repository.getUnfinishedWork(startTime);
        }
    }
}
