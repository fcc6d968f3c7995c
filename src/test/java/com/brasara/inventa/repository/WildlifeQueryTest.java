package com.brasara.inventa.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.brasara.inventa.database.entities.wildlife.Position;
import com.brasara.inventa.database.queryresult.DataWithUserAccountObjectName;
import com.brasara.inventa.database.queryresult.ObjectNameWithLastTimestamp;
import com.brasara.inventa.database.queryresult.useraccount.DeviceWithLastReception;
import com.brasara.inventa.filter.BetweenDateFilter;
import com.brasara.inventa.filter.DopFilter;
import com.brasara.inventa.filter.LimitFilter;
import com.brasara.inventa.filter.PositionFilter;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.viewmodel.ViewType;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;

public class WildlifeQueryTest extends DataTest {

    @Test
    public void lastReceptionsAndLastUpdateTimestamps() throws Exception {
        signInAndDownload();
        PagedList<DeviceWithLastReception> devices = value(viewModel.getLastReceptions(), l -> l.size() == 3);
        // newest reception first: each device's newest event of any type
        assertEquals("Collar 1002 2024-03-05T12:01:00Z GPS_POSITION", row(devices.get(0)));
        assertEquals("Collar 1001 2024-03-04T08:00:00Z VAGINAL_IMPLANT", row(devices.get(1)));
        assertEquals("Trap 2001 2024-03-03T20:15:00Z TRAP_EVENT", row(devices.get(2)));

        // each collar's positions were last updated by that download
        viewModel.setCurrentViewType(ViewType.POSITION);
        List<ObjectNameWithLastTimestamp> timestamps = value(viewModel.getLastTimestamps(), l -> l.size() == 2);
        assertEquals(Set.of("Collar 1001", "Collar 1002"), timestamps.stream().map(t -> t.name).collect(Collectors.toSet()));
        assertTrue(timestamps.stream().allMatch(t -> Duration.between(t.timestamp, Instant.now()).toMinutes() < 1));
    }

    @Test
    public void filterNarrowsThePositionTable() throws Exception {
        signInAndDownload();
        viewModel.setCurrentViewType(ViewType.POSITION);
        LiveData<PagedList<DataWithUserAccountObjectName<Position>>> table = viewModel.getWildlifeData(ViewType.POSITION);
        // the default position filter hides the invalid position 106
        value(table, l -> ids(l).equals(Set.of(101L, 102L, 103L, 104L, 105L)));

        PositionFilter filter = new PositionFilter();
        filter.betweenDateFilter = new BetweenDateFilter(true, "dates",
                new Pair<>(LocalDate.of(2024, 3, 2), LocalDate.of(2024, 3, 3)));
        filter.dopFilter = new DopFilter(true, "dop", new Pair<>(DopFilter.CompareType.LESS_THAN, 2f));
        viewModel.getWildlifeFilter().setValue(filter);
        // 2 and 3 March: 102, 103 and 105; 103 has a dop of 2.8
        value(table, l -> ids(l).equals(Set.of(102L, 105L)));

        PositionFilter last = new PositionFilter();
        last.limitFilter = new LimitFilter(true, "last", 1, LimitFilter.LimitType.EVENTS);
        viewModel.getWildlifeFilter().setValue(last);
        value(table, l -> ids(l).equals(Set.of(104L, 105L)));
    }

    private static String row(DeviceWithLastReception d) {
        return d.name + " " + d.lastReception + " " + d.lastReceptionDataEventType;
    }

    private static Set<Long> ids(PagedList<DataWithUserAccountObjectName<Position>> rows) {
        return rows.stream().filter(Objects::nonNull).map(r -> r.getData().getIdData()).collect(Collectors.toSet());
    }
}
