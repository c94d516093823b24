/*
 * Filter screen that edits module-list filters: three checkboxes set flags, an autocomplete field
 * offers tags that become chips in a flexbox list, and removing a chip puts its tag back among the
 * suggestions. It is a passive FilterView: the injected presenter pushes saved state, chips and
 * suggestions in, reads the chips back, and receives every flag change. On view creation the
 * toolbar and chip list are built, presenter.onFinish fills the view, and only then are the
 * checkbox listeners attached, so restoring saved flags does not echo back as changes. The Done
 * menu item applies the filters and closes the host activity.
 */
package com.calrizo.calrizo.ui.modulelist.filter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.calrizo.calrizo.binding.FilterFragmentBinding;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.modulelist.filter.chips.RemoveTagListener;
import com.calrizo.calrizo.ui.modulelist.filter.chips.SelectedTag;
import com.calrizo.calrizo.ui.modulelist.filter.chips.SelectedTagAdapter;
import com.calrizo.calrizo.ui.modulelist.filter.controller.FilterState;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FilterModulesFragment extends ScreenFragment implements FilterView, RemoveTagListener {

    /**
     * Tag under which the host activity places this fragment.
     */
    public static final String TAG = FilterModulesFragment.class.getSimpleName();
    /**
     * Package-private so FilterPresenterBinder can assign it during injection.
     */
    FilterPresenter presenter;
    /**
     * Chip list of the tags the user has selected; getSelectedModules returns its items.
     */
    SelectedTagAdapter adapter;
    FilterFragmentBinding binding;

    /**
     * Last tag put back into the suggestions by onTagRemoved; compared by identity so the same
     * removal cannot add it twice, and cleared once any suggestion is picked.
     */
    private SelectedTag addedItem;

    public static FilterModulesFragment newInstance() {
        FilterModulesFragment fragment = new FilterModulesFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_filter_modules;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds the filter subcomponent around this fragment as its FilterView, then injects the
        // presenter field.
        appComponent.createModuleListFilter(new FilterModulesModule(this)).inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Registers the presenter in the base screen's Cancellable list so its subscriptions can
        // be cancelled along with the screen.
        modules.add(presenter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FilterFragmentBinding.bind(view);
        setupToolbar();
        setupRecyclerView();
        // Must run before setupListeners: it sets the checkboxes from saved state, and with the
        // listeners already attached each setChecked would call setFilterFlags.
        presenter.onFinish();

        setupListeners();

        // Pushes the controller's selected tags to the chip list again after onFinish.
        presenter.loadFilterModules();
    }

    private void setupRecyclerView() {
        adapter = new SelectedTagAdapter();
        adapter.setHasStableIds(true);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(0);
        binding.tagsRecyclerView.setLayoutManager(layoutManager);

        Drawable horizontalDivider = ContextCompat.getDrawable(requireContext(), R.drawable.spacing_divider);
        Drawable verticalDivider = ContextCompat.getDrawable(requireContext(), R.drawable.spacing_divider_height);
        // Dividers are added only when both spacing drawables resolve; otherwise the chips are
        // laid out without spacing decorations.
        if (verticalDivider != null && horizontalDivider != null) {
            DividerItemDecoration divider = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
            DividerItemDecoration dividerHorizontal =  new DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL);
            divider.setDrawable(verticalDivider);
            dividerHorizontal.setDrawable(horizontalDivider);

            binding.tagsRecyclerView.addItemDecoration(divider);
            binding.tagsRecyclerView.addItemDecoration(dividerHorizontal);
        }
        binding.tagsRecyclerView.setAdapter(adapter);
        binding.tagsRecyclerView.setHasFixedSize(true);
        // Chip removals come back through onTagRemoved.
        adapter.addRemoveListener(this);
    }

    private void setupListeners() {
        binding.moduleCheckbox.setOnCheckedChangeListener(checkedListener);
        binding.elearningCheckbox.setOnCheckedChangeListener(checkedListener);
        binding.privateModuleCheckbox.setOnCheckedChangeListener(checkedListener);
        binding.clearFilters.setOnClickListener(this::onClearClicked);
    }

    private void setupSuggestions(List<SelectedTag> selectedTags) {
        SelectedTag[] suggestions = selectedTags.toArray(new SelectedTag[0]);
        ArrayAdapter<SelectedTag> adapter =
              new ArrayAdapter<>(requireActivity(), android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList(suggestions)));
        sortAdapter(adapter);
        binding.searchTags.setAdapter(adapter);
        // AutoCompleteTextView treats a threshold at or below zero as one character, so the
        // dropdown opens after the first typed letter.
        binding.searchTags.setThreshold(0);
        // The listener captures this adapter instance; each showSuggestions call builds a new
        // adapter and a new listener in its place.
        binding.searchTags.setOnItemClickListener((parent, view, position, id) -> onSuggestionSelected(adapter, parent, view, position, id));
    }

    private void setupToolbar() {
        if (getActionBarCompat() != null) {
            getActionBarCompat().setTitle(getString(R.string.filter_title));
            getActionBarCompat().setDisplayHomeAsUpEnabled(true);
            setHasOptionsMenu(true);
        }
    }

    private void onClearClicked(View v) {
        presenter.resetFilters();
    }

    private void onSuggestionSelected(ArrayAdapter<SelectedTag> adapter, AdapterView<?> adapterView, View view, int position, long itemId) {
        // Moves the picked tag from the dropdown to the chips, so a tag cannot be in both at once.
        SelectedTag item = adapter.getItem(position);
        setEmptyVisible(false);
        adapter.remove(item);
        this.adapter.addItem(item);
        binding.searchTags.setText("");
        // Clearing addedItem lets this tag return to the suggestions if its chip is later removed.
        addedItem = null;
        sortAdapter(adapter);
        binding.searchTags.clearFocus();
    }

    /**
     * One listener serves all three checkboxes; it ignores which one changed and resends all the
     * flags.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) -> {
        onCheckedChanged(buttonView, isChecked);
    };

    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        notifyFilterChanged();
    }

    private void notifyFilterChanged() {
        // Argument order is completed, inProgress, locked, read from the module, e-learning and
        // private-module boxes, which is the same mapping showFilterState uses in reverse.
        presenter.setFilterFlags(binding.moduleCheckbox.isChecked(), binding.elearningCheckbox.isChecked(), binding.privateModuleCheckbox.isChecked());
    }

    private void sortAdapter(ArrayAdapter<SelectedTag> adapter) {
        // Compares tag labels case-insensitively, so "apple" sorts before "Banana".
        adapter.sort((o1, o2) -> o1.getTag().getLabel().compareToIgnoreCase(o2.getTag().getLabel()));
    }

    //////////RemoveTagListener LISTENER///////

    @Override
    public void onTagRemoved(SelectedTag selectedTag) {
        // Shows the empty hint when no chips remain in the chip adapter.
        setEmptyVisible(adapter.getItems().isEmpty());
        @SuppressWarnings("unchecked")
        ArrayAdapter<SelectedTag> suggestionAdapter = (ArrayAdapter<SelectedTag>) binding.searchTags.getAdapter();
        // getPosition returns -1 when the tag is not among the current suggestions.
        int position = suggestionAdapter.getPosition(selectedTag);
        // Re-adds the tag only if it is absent and is not the instance re-added last, so a
        // repeated callback for the same tag does not duplicate it.
        if (position == -1 && addedItem != selectedTag) {
            suggestionAdapter.add(selectedTag);
            addedItem = selectedTag;
            sortAdapter(suggestionAdapter);
            binding.searchTags.clearFocus();
        }
    }

    private void setEmptyVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hint takes up no space while chips are shown.
        if (isVisible) {
            binding.emptyPresetTags.setVisibility(View.VISIBLE);
        } else {
            binding.emptyPresetTags.setVisibility(View.GONE);
        }
    }

    //////////FILTER VIEW///////
    @Override
    public void showFilterState(FilterState filterState) {
        // Locked maps to the private-module box, completed to the module box and inProgress to the
        // e-learning box.
        binding.privateModuleCheckbox.setChecked(filterState.getLocked());
        binding.moduleCheckbox.setChecked(filterState.getCompleted());
        binding.elearningCheckbox.setChecked(filterState.getInProgress());
    }

    @Override
    public void showSelectedModules(List<SelectedTag> selectedTags) {
        adapter.setItems(selectedTags);
        // An empty list, for example after a reset, shows the empty hint.
        setEmptyVisible(selectedTags.isEmpty());
    }

    @Override
    public void showSuggestions(List<SelectedTag> selectedTags) {
        setupSuggestions(selectedTags);
    }

    @Override
    public List<SelectedTag> getSelectedModules() {
        // Read by the presenter when Done applies the filters.
        return adapter.getItems();
    }

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done pushes the current flags and chips to the controller, then finishes the host
        // activity; other items fall through to super.
        if (item.getItemId() == R.id.action_done) {
            presenter.applyFilters();
            requireActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
