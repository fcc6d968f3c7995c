package com.brasara.inventa.repository;

import androidx.lifecycle.ViewModelProvider;

import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.viewmodel.DatabaseManagerViewModel;

import de.brasara.wildlife.inventa.model.DataEvent;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.junit.Test;

public class DatabaseManagerTest extends DataTest {

    @Test
    public void countsThenDeletesPositionsOlderThanADate() throws Exception {
        signInAndDownload();
        DatabaseManagerViewModel database = new ViewModelProvider(activity).get(DatabaseManagerViewModel.class);
        // 6 positions, 2 trap events and one event of each other type
        value(database.getDatabaseCountData(), rows -> count(rows, Position.class) == 6 && count(rows, null) == 13);

        // a date between 2024-02-21 and 2024-02-22: only position 101 (2024-02-20) is older
        Instant bound = Instant.parse("2024-02-21T00:00:00Z");
        database.deleteDatabaseData(Position.class,
                new Pair<>((int) ChronoUnit.DAYS.between(bound, Instant.now()), LimitFilter.LimitType.DAYS));
        value(database.getDatabaseCountData(), rows -> count(rows, Position.class) == 5 && count(rows, null) == 12);
    }

    /** The row of the type; the null type is the total row. */
    private static long count(List<Pair<Class<? extends DataEvent>, Long>> rows, Class<?> type) {
        return rows.stream().filter(p -> p.a == type && p.b != null).mapToLong(p -> p.b).findFirst().orElse(-1);
    }
}
