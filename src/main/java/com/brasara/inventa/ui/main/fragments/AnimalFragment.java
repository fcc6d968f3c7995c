/*
 * Specializes the shared object-with-deployment fragment for animals. It supplies the animal list
 * and the animal group list from the shared view model, the adapters and layouts for both, the
 * create-animal and create-group actions, and a details dialog from which an animal's deployments
 * can be opened. A fragment-scoped AnimalViewModel, created in onCreate, is handed to the
 * create-animal listener.
 */
package com.brasara.inventa.ui.main.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brasara.inventa.R;
import com.brasara.inventa.database.queryresult.useraccount.AnimalWithDetails;
import com.brasara.inventa.database.queryresult.useraccount.UaObjectGroup;
import com.brasara.inventa.ui.DataToDisplayTranslator;
import com.brasara.inventa.ui.main.CreateAnimalListener;
import com.brasara.inventa.ui.main.MainActivity;
import com.brasara.inventa.ui.main.ResultCallback;
import com.brasara.inventa.ui.main.adapters.AnimalAdapter;
import com.brasara.inventa.util.NotifiableRecyclerViewAdapter;
import com.brasara.inventa.util.Pair;
import com.brasara.inventa.viewmodel.AnimalViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Animals in list 1 and animal groups in list 2; the first button opens the create-animal dialog.
 */
public class AnimalFragment extends ObjectWithDeploymentFragment<AnimalWithDetails> {
    /**
     * Created in onCreate; getCreateObjectListener needs it set before it runs.
     */
    private AnimalViewModel animalViewModel;

    public AnimalFragment() {
        // Resource ids that the base fragment uses for its legend, texts and group rows; the base
        // defines which argument means what.
        super(
            R.layout.dialog_legend_animal,
            R.string.no_animals_available,
            R.string.no_animal_groups_available,
            R.string.animal_groups,
            R.plurals.number_of_animals,
            R.layout.listitem_animalgroup);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The form state of the create-animal dialog belongs to this fragment only.
        animalViewModel = new ViewModelProvider(this).get(AnimalViewModel.class);
    }

    @Override
    protected LiveData<List<Pair<AnimalWithDetails, Boolean>>> getData1() {
        // Each pair holds an animal and a flag from the view model.
        return viewModel.getAnimalDisplayData();
    }

    @Override
    protected LiveData<List<UaObjectGroup<AnimalWithDetails>>> getData2() {
        // Each emitted group list is copied into a new ArrayList.
        return Transformations.map(viewModel.getAnimalGroupsWithDetails(), ArrayList::new);
    }

    @Override
    protected NotifiableRecyclerViewAdapter<Pair<AnimalWithDetails, Boolean>, ?> createAdapter1() {
        // The same adapter class serves the main list and the group-creation list, with a
        // different row layout each.
        return new AnimalAdapter(requireContext(), R.layout.listitem_animal);
    }

    @Override
    public NotifiableRecyclerViewAdapter<Pair<AnimalWithDetails, Boolean>, ? extends RecyclerView.ViewHolder> getCreateObjectGroupAdapter() {
        return new AnimalAdapter(requireContext(), R.layout.listitem_animal_for_animalgroup);
    }

    @Override
    protected AlertDialog showObjectDetailsDialog(AnimalWithDetails animal) {
        // The details are HTML with a bold label per line; defaultText receives null for a missing
        // name, sex, label or description, and the sex is read through getName only when set.
        String details = "<b>" + getString(R.string.name) + ":</b> " + DataToDisplayTranslator.defaultText(animal.name, requireContext()) + "<br />"
            + "<b>" + getString(R.string.sex) + ":</b> " + DataToDisplayTranslator.defaultText(animal.animalSex == null ? null : animal.animalSex.getName(), requireContext()) + "<br />"
            + "<b>" + getString(R.string.collar) + ":</b> " + DataToDisplayTranslator.deploymentConnectionObject(animal.deployments, requireContext()) + "<br />"
            + "<b>" + getString(R.string.private_label) + ":</b> " + DataToDisplayTranslator.defaultText(animal.label, requireContext()) + "<br />"
            + "<b>" + getString(R.string.description) + ":</b> " + DataToDisplayTranslator.defaultText(animal.description, requireContext());

        return new AlertDialog.Builder(requireContext())
            .setTitle(animal.name == null ? getString(R.string.animal) : animal.name)
            .setMessage(Html.fromHtml(details))
            .setPositiveButton(R.string.deployments, showDeploymentsDialog(animal))
            .setNeutralButton(R.string.close, null)
            .show();
    }

    @Override
    protected View.OnClickListener getCreateObjectListener() {
        // Built on each request, with the current view lifecycle owner, so its observers follow
        // the fragment's present view.
        return new CreateAnimalListener(requireContext(), animalViewModel, getViewLifecycleOwner(), (MainActivity) requireActivity(), viewModel);
    }

    @Override
    public void onAction(String description) {
        // Creates an animal group with the entered description; the result is reported through the
        // success or error string.
        viewModel.createAnimalGroup(description, new ResultCallback((MainActivity) requireActivity(), R.string.create_object_group_success, R.string.create_object_group_error));
    }

    @Override
    protected int getCreateObjectGroupDialogTitle() {
        return R.string.create_animal_group;
    }

    @Override
    protected int getObjectGroupString() {
        return R.string.animal_group;
    }

    @Override
    protected int getObjectsString() {
        return R.string.animals;
    }
}
