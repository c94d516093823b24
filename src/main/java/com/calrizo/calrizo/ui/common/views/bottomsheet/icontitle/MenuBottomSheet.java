/*
 * Bottom sheet that lists MenuItem2 entries and turns a tapped entry into a call on the hosting
 * context. newInstance stores the items and the target object in the arguments, createAdapter
 * registers the sheet as the adapter's click listener, and onAttach takes the host as listener. On
 * each click, onItemClicked picks a dispatch method by whether a group argument exists and by the
 * listener's type. That method matches the item's icon or title resource against known resources,
 * and the sheet then dismisses.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.ui.common.views.listsheet.ListBottomSheet;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;

public class MenuBottomSheet extends ListBottomSheet implements BottomMenuAdapter.ItemClickListener {

    /**
     * Starts as the file no-op so clicks before a host attaches call nothing; onAttach replaces it
     * and onDetach resets it.
     */
    private ActionListener listener = FileActionListener.NO_OP;
    /**
     * Set from the host in onAttach alongside listener; dispatchGroup calls this field, while the
     * other dispatch methods cast listener.
     */
    private GroupActionListener groupListener = GroupActionListener.NO_OP;

    private BottomMenuAdapter adapter;

    public static MenuBottomSheet newInstance(String title, @DrawableRes int iconRes,
                                              ArrayList<MenuItem2> items, int expandBy, Object dataItem) {
        MenuBottomSheet sheet = new MenuBottomSheet();

        // Title, icon and expandBy go into the base arguments; the items go in as a Serializable
        // ArrayList under arg_data.
        Bundle arguments = ListBottomSheet.createArguments(title, iconRes, expandBy);
        arguments.putSerializable("arg_data", items);
        // Only these three types are stored under arg_object; any other object, or null, leaves
        // the key unset.
        if (dataItem instanceof FileModel) {
            arguments.putParcelable("arg_object", (FileModel) dataItem);
        } else if (dataItem instanceof GroupDb) {
            arguments.putParcelable("arg_object", (GroupDb) dataItem);
        } else if (dataItem instanceof GroupUserDb) {
            arguments.putParcelable("arg_object", (GroupUserDb) dataItem);
        }

        sheet.setArguments(arguments);

        return sheet;
    }

    /**
     * Icons from the context, edit and new-item menus all land here; the first equal id wins and
     * an unmatched id calls nothing. The cast throws unless listener is a FileActionListener,
     * which onItemClicked checks first.
     */
    private void dispatchFileEdit(@DrawableRes int icon) {
        FileActionListener listener = (FileActionListener) this.listener;
        if (icon == com.pspdfkit.R.drawable.pspdf__ic_share) {
            listener.onShare(getFileArgument());
        } else if (icon == R.drawable.ic_edit_mode) {
            listener.onEditMode(getFileArgument());
        } else if (icon == R.drawable.ic_sync_green) {
            listener.onSync(getFileArgument());
        } else if (icon == R.drawable.ic_copy_green) {
            listener.onCopy(getFileArgument());
        } else if (icon == R.drawable.ic_move_green) {
            listener.onMove(getFileArgument());
        } else if (icon == R.drawable.ic_rename_green) {
            listener.onRename(getFileArgument());
        } else if (icon == R.drawable.ic_recent_files) {
            listener.onRecents(getFileArgument());
        } else if (icon == R.drawable.ic_version_history_green) {
            listener.onVersionHistory(getFileArgument());
        } else if (icon == R.drawable.ic_info_green) {
            listener.onDetails(getFileArgument());
        } else if (icon == R.drawable.ic_delete_green) {
            listener.onDelete(getFileArgument());
        } else if (icon == R.drawable.ic_go_to) {
            listener.onGoToParent(getFileArgument());
        } else if (icon == R.drawable.ic_new_folder) {
            listener.onNewFolder();
        } else if (icon == R.drawable.ic_gallery) {
            listener.onNewFromGallery();
        } else if (icon == R.drawable.ic_camera) {
            listener.onNewFromCamera();
        } else if (icon == R.drawable.ic_pdf) {
            listener.onNewDocument();
        }
    }

    /**
     * Matches the four PreviewAction icons; any other id is ignored.
     */
    private void dispatchPreview(@DrawableRes int icon) {
        LimitedFileActionListener listener = (LimitedFileActionListener) this.listener;
        if (icon == com.pspdfkit.R.drawable.pspdf__ic_share) {
            listener.onShare(getFileArgument());
        } else if (icon == R.drawable.ic_info_green) {
            listener.onDetails(getFileArgument());
        } else if (icon == com.pspdfkit.R.drawable.pspdf__ic_settings) {
            listener.onSettings(getFileArgument());
        } else if (icon == R.drawable.ic_recent_files) {
            listener.onShowRecents(getFileArgument());
        }
    }

    /**
     * Matches the GroupAction icons; ic_gallery and ic_rename_green also occur in file menus, but
     * this method runs only when a group argument exists.
     */
    private void dispatchGroup(@DrawableRes int icon) {
        if (icon == R.drawable.ic_gallery) {
            groupListener.onChangePicture(getGroupArgument());
        } else if (icon == R.drawable.ic_rename_green) {
            groupListener.onRenameGroup(getGroupArgument());
        } else if (icon == R.drawable.ic_export) {
            groupListener.onLeaveGroup(getGroupArgument());
        } else if (icon == R.drawable.ic_delete_green) {
            groupListener.onDeleteGroup(getGroupArgument());
        }
    }

    /**
     * Compares titles because every GroupUserAction entry has the icon -1, which could not tell
     * them apart.
     */
    private void dispatchGroupUser(@StringRes int icon) {
        GroupUserActionListener listener = (GroupUserActionListener) this.listener;
        if (icon == R.string.assign_admin) {
            listener.onAssignAdmin(getGroupArgument());
        } else if (icon == R.string.remove_admin) {
            listener.onRemoveAdmin(getGroupArgument());
        } else if (icon == R.string.remove_member) {
            listener.onRemoveMember(getGroupArgument());
        } else if (icon == R.string.leave_group) {
            listener.onLeaveGroup(getGroupArgument());
        }
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter(int layoutType) {
        // A fresh adapter per call with the sheet as its one click listener; stable ids come from
        // MenuItem2.getItemId, which is unique within one built menu.
        adapter = new BottomMenuAdapter();
        adapter.addListener(this);
        adapter.setHasStableIds(true);
        return adapter;
    }

    @Override
    public void onItemClicked(MenuItem2 menuData) {
        // Group menu items are matched by icon, group user items by title
        if (getGroupArgument() != null) {
            if (listener instanceof GroupActionListener) {
                dispatchGroup(menuData.getIconRes());
            } else if (listener instanceof GroupUserActionListener) {
                dispatchGroupUser(menuData.getTitleRes());
            }
        } else {
            // LimitedFileActionListener is tested first, so a host implementing both file
            // interfaces gets the preview dispatch.
            if (listener instanceof LimitedFileActionListener) {
                dispatchPreview(menuData.getIconRes());
            } else if (listener instanceof FileActionListener) {
                dispatchFileEdit(menuData.getIconRes());
            }
        }
        // Runs after every click, even when no branch matched or the listener is null.
        dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is used only if it implements the interface; otherwise the current
        // default stays.
        if (context instanceof ActionListener) {
            listener = (ActionListener) context;
        }
        if (context instanceof GroupActionListener) {
            groupListener = (GroupActionListener) context;
        }
    }

    @Override
    public void onDetach() {
        // File listeners fall back to their no-op and any other listener to null; because
        // instanceof is false for null, later clicks then dispatch nothing and only dismiss.
        if (listener instanceof FileActionListener) {
            listener = FileActionListener.NO_OP;
        } else if (listener instanceof LimitedFileActionListener) {
            listener = LimitedFileActionListener.NO_OP;
        } else {
            listener = null;
        }
        // Unregisters the sheet so the adapter no longer calls back into a detached fragment.
        adapter.removeListener(this);
        super.onDetach();
    }
}
