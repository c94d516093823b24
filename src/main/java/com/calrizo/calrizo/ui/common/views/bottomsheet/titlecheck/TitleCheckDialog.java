/*
 * Bottom sheet that lists CheckItems with a check mark and reports the tapped row to its host. The
 * adapter notifies the dialog itself, which forwards the item to the host SelectionListener and
 * then closes. The host becomes the listener in onAttach only if its context implements
 * SelectionListener; otherwise NO_OP drops the selections.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.calrizo.calrizo.ui.common.views.listsheet.ListBottomSheet;

import java.util.ArrayList;

public class TitleCheckDialog
        extends ListBottomSheet
        implements SelectionListener {

    private CheckMarkAdapter adapter;

    private SelectionListener listener = SelectionListener.NO_OP;

    public static TitleCheckDialog newInstance(
            String title,
            @DrawableRes int icon,
            ArrayList<CheckItem> data,
            int selectedId) {
        TitleCheckDialog fragment = new TitleCheckDialog();
        Bundle args = ListBottomSheet.createArguments(title, icon, selectedId);
        // The rows are stored as a serializable list under "arg_data", alongside the title, icon
        // and selected id.
        args.putSerializable("arg_data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CheckMarkAdapter createAdapter(int selectedId) {
        adapter = new CheckMarkAdapter();
        adapter.addSelectionListener(this);
        adapter.setHasStableIds(true);
        adapter.setSelectedId(selectedId);
        return adapter;
    }

    @Override
    public void onSectionSelected(CheckItem item, int index) {
        listener.onSectionSelected(item, index);
        dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SelectionListener) {
            listener = (SelectionListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Resetting to NO_OP stops calls from reaching a detached host.
        listener = SelectionListener.NO_OP;
        adapter.removeSelectionListener(listener);
        super.onDetach();
    }
}
