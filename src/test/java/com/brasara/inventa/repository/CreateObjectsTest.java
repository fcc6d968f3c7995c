package com.brasara.inventa.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.brasara.inventa.AppTest;
import com.brasara.inventa.database.entities.useraccount.UserPreferences;
import com.brasara.inventa.database.queryresult.useraccount.CollarWithDetails;
import com.brasara.inventa.repository.subscribers.SubscriberToHandleApiDataAndTimestamps;
import com.brasara.inventa.ui.authentication.AuthenticationActivity;
import com.brasara.inventa.util.Callback;
import com.brasara.inventa.viewmodel.AuthenticationViewModel;
import com.brasara.inventa.viewmodel.SpecialMarkerPreferenceViewModel;
import com.brasara.inventa.viewmodel.ViewModel;

import de.brasara.useraccount.httpapi.dto.DeploymentDto;
import de.brasara.wildlife.inventa.dto.web.AnimalExtendedDto;

import java.io.File;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CreateObjectsTest extends AppTest {
    private final AtomicReference<String> download = new AtomicReference<>();
    private final SubscriberToHandleApiDataAndTimestamps.Callback downloadCallback =
            new SubscriberToHandleApiDataAndTimestamps.Callback() {
                public void complete(int success, int failed) { download.set("complete"); }
                public void error() { download.set("error"); }
            };
    private ViewModelProvider provider;
    private ViewModel vm;

    /** Signs in and downloads, as the sign-in screen and MainActivity do. */
    @Before
    public void signIn() {
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        provider = new ViewModelProvider(activity);
        AuthenticationViewModel auth = provider.get(AuthenticationViewModel.class);
        auth.login(activity, USERNAME, PASSWORD);
        await(() -> auth.getResult().getValue() != null);
        vm = provider.get(ViewModel.class);
        vm.initialDownload(false, downloadCallback);
        await(() -> "complete".equals(download.getAndSet(null)));
    }

    private static <T> void awaitValue(LiveData<T> data, Predicate<T> condition) {
        Observer<T> observer = v -> { };
        data.observeForever(observer);
        await(() -> data.getValue() != null && condition.test(data.getValue()));
        data.removeObserver(observer);
    }

    private static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    private static Uri file(String content) throws Exception {
        File file = File.createTempFile("device", ".xml");
        file.deleteOnExit();
        Files.writeString(file.toPath(), content);
        return Uri.fromFile(file);
    }

    @Test
    public void registersCollarsAndTrapsFromFiles() throws Exception {
        AtomicReference<List<?>> parsed = new AtomicReference<>();
        vm.registerCollars(resolver(),
                List.of(file("<device><collar ID=\"1003\"/><key>9A8B7C6D5E4F3021</key></device>"), file("no xml")),
                (streams, dtos, created) -> parsed.set(dtos), downloadCallback);
        await(() -> parsed.get() != null);
        assertNull(parsed.get().get(1));
        awaitValue(vm.getCollarDisplayData(), l -> l.stream().anyMatch(p -> p.a.collarId == 1003));

        vm.registerTraps(resolver(), List.of(file("<trap><collar ID=\"2002\"/><key>1122334455667788</key></trap>")),
                (streams, dtos, created) -> { }, downloadCallback);
        awaitValue(vm.getTrapDisplayData(), l -> l.stream().anyMatch(p -> p.a.trapId == 2002));
    }

    @Test
    public void createsAnimalWithDeployment() {
        AtomicReference<List<CollarWithDetails>> collars = new AtomicReference<>();
        vm.getCollarsWithDetails(collars::set);
        await(() -> collars.get() != null);
        CollarWithDetails collar = collars.get().stream().filter(c -> c.collarId == 1002).findFirst().get();
        AnimalExtendedDto animal = new AnimalExtendedDto();
        animal.setName("Juna");
        AtomicReference<Boolean> created = new AtomicReference<>();
        vm.createAnimal(animal, true, collar, created::set, v -> created.set(false));
        awaitValue(vm.getAnimalDisplayData(), l -> l.stream().anyMatch(p -> p.a.name.equals("Juna")
                && !p.a.deployments.isEmpty() && p.a.deployments.get(0).collarId == 1002));
        assertEquals(Boolean.TRUE, created.get());
    }

    @Test
    public void createsGroups() {
        vm.clickedForGroupCreation(1001);
        vm.clickedForGroupCreation(1002);
        vm.objectGroupNameEntered("Both collars");
        awaitValue(vm.getEnoughObjectsCheckedForGroupCreation(), enough -> enough);
        awaitValue(vm.getObjectGroupNameError(), error -> !error);
        vm.createCollarGroup("", ok -> { });
        awaitValue(vm.getCollarGroupsWithDetails(), l -> l.stream().anyMatch(g -> g.collars.size() == 2));
        group(1, "Mila only", vm::createAnimalGroup);
        awaitValue(vm.getAnimalGroupsWithDetails(), l -> l.stream().anyMatch(g -> g.name.equals("Mila only")));
        group(2001, "Trap 2001", vm::createTrapGroup);
        awaitValue(vm.getTrapGroupsWithDetails(), l -> l.stream().anyMatch(g -> g.name.equals("Trap 2001")));
    }

    private void group(long member, String name, BiConsumer<String, Callback<Boolean>> create) {
        vm.clearCreateObjectGroupDialog();
        vm.clickedForGroupCreation(member);
        vm.objectGroupNameEntered(name);
        create.accept("", ok -> { });
    }

    @Test
    public void createsDeploymentOrReturnsOverlaps() {
        DeploymentDto dto = new DeploymentDto();
        dto.setAnimalId(1L);
        dto.setCollarId(1002L);
        dto.setStartDate(Instant.parse("2024-01-01T00:00:00Z"));
        dto.setEndDate(Instant.parse("2024-02-01T00:00:00Z"));
        AtomicReference<Object> answer = new AtomicReference<>();
        vm.createDeployment(dto, answer::set, answer::set);
        await(() -> answer.get() != null);
        assertEquals(Boolean.TRUE, answer.get());
        awaitValue(vm.getDeploymentsWithDetails(), l -> l.stream()
                .anyMatch(d -> d.collarId == 1002 && d.startDate.equals(LocalDate.of(2024, 1, 1))));

        dto.setStartDate(Instant.parse("2024-04-01T00:00:00Z"));
        dto.setEndDate(null);
        answer.set(null);
        vm.createDeployment(dto, answer::set, answer::set);
        await(() -> answer.get() != null);
        assertEquals(Long.valueOf(2), ((DeploymentDto) ((List<?>) answer.get()).get(0)).getId());
    }

    @Test
    public void savesSpecialMarker() {
        SpecialMarkerPreferenceViewModel markers = provider.get(SpecialMarkerPreferenceViewModel.class);
        markers.color.setValue("FDD835");
        markers.type.setValue((short) 3);
        AtomicReference<UserPreferences> saved = new AtomicReference<>();
        markers.apply(true, saved::set, () -> { });
        await(() -> saved.get() != null);
        assertEquals("FDD835", saved.get().oldestMarkerColor);
        assertEquals(Short.valueOf((short) 3), saved.get().oldestMarkerIcon);
        assertEquals("D81B60", saved.get().newestMarkerColor);
    }

    /** Collar 1001 is registered already: the server refuses it. */
    @Test
    public void failedFilesNeitherCrashNorFailTheDownload() throws Exception {
        AtomicReference<List<?>> parsed = new AtomicReference<>();
        vm.registerCollars(resolver(), List.of(file("<collar ID=\"1001\"><key>A1B2C3D4E5F60718</key></collar>"),
                        file("<collar ID=\"C-17\"><key>00</key></collar>")),
                (streams, dtos, created) -> parsed.set(dtos), downloadCallback);
        await(() -> download.get() != null);
        assertEquals("complete", download.get());
        assertNull(parsed.get().get(1));
    }
}
