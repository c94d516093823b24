/*
 * Serializable menu entry holding an id plus icon and title resources, with factory methods that
 * build each menu from one of six action enums. Every factory walks its enum in declaration order
 * and skips the constants its flags rule out. Each kept entry takes the loop index as its id, and
 * that index equals the constant's ordinal. Ids are therefore unique within a list but may have
 * gaps. MenuBottomSheet later matches an entry back to its action by the icon or title resource
 * rather than by id.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.domain.files.FileType;
import com.calrizo.raumgestalter.R;

import java.io.Serializable;
import java.util.ArrayList;

public class MenuItem2 implements Serializable {
    /**
     * Ordinal of the enum constant the entry came from; BottomMenuAdapter reports it as the stable
     * item id.
     */
    private int itemId;
    /**
     * A drawable id, or -1 for entries that show no icon.
     */
    private int iconRes;
    private int titleRes;

    private MenuItem2(int itemId, int iconRes, int titleRes) {
        this.itemId = itemId;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    /**
     * Like createFileContextMenu but never offers RENAME or DELETE. Example: a non-folder file
     * that allows distribution, with includeParent true, yields SYNC 0, DETAILS 2, SHARE 3 and
     * PARENT 5.
     */
    public static ArrayList<MenuItem2> createFileMenu(FileModel fileModel, boolean includeParent) {
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        for (int i = 0; i < FileContextAction.values().length; i++) {
            // A model whose type equals the FOLDER value never gets SHARE, whatever its
            // distribution flag.
            if (FileType.FOLDER.getValue().equals(fileModel.getType())
                    && FileContextAction.SHARE == FileContextAction.values()[i])
                continue;
            if (FileContextAction.SHARE == FileContextAction.values()[i]
                    && !fileModel.isAllowDistribution()) continue;
            if (FileContextAction.DELETE == FileContextAction.values()[i]) continue;
            if (FileContextAction.RENAME == FileContextAction.values()[i]) continue;
            if (!includeParent
                    && FileContextAction.PARENT == FileContextAction.values()[i]) continue;
            menuItems.add(new MenuItem2(i,
                    FileContextAction.values()[i].getIconRes(),
                    FileContextAction.values()[i].getTitleRes()));
        }
        return menuItems;
    }

    /**
     * Lists all four creation actions with ids 0 to 3; nothing is filtered.
     */
    public static ArrayList<MenuItem2> createNewItemMenu() {
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        for (int i = 0; i < NewItemAction.values().length; i++) {
            menuItems.add(new MenuItem2(i,
                    NewItemAction.values()[i].getIconRes(),
                    NewItemAction.values()[i].getTitleRes()));
        }
        return menuItems;
    }

    /**
     * EDIT_MODE is never listed, and SHARE only when allowDistribution is true and resharable is
     * false, so the result is SHARE 0, RECENTS 2, DETAILS 3, or just RECENTS 2 and DETAILS 3.
     */
    public static ArrayList<MenuItem2> createFileEditMenu(boolean resharable, boolean allowDistribution) {
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        for (int i = 0; i < FileEditAction.values().length; i++) {
            if (FileEditAction.EDIT_MODE == FileEditAction.values()[i]) continue;
            if (!allowDistribution &&
                    FileEditAction.SHARE == FileEditAction.values()[i])
                continue;
            if (resharable && FileEditAction.SHARE == FileEditAction.values()[i]) continue;
            menuItems.add(new MenuItem2(i,
                    FileEditAction.values()[i].getIconRes(),
                    FileEditAction.values()[i].getTitleRes()));
        }
        return menuItems;
    }

    /**
     * Without owner the menu holds only LEAVE_GROUP with id 3. For an owner, adminItem chooses
     * REMOVE_ADMIN over ASSIGN_ADMIN and ownerItem chooses LEAVE_GROUP over REMOVE_MEMBER, so
     * every owner menu has two entries. For example, owner true with both other flags false yields
     * ASSIGN_ADMIN 0 and REMOVE_MEMBER 2.
     */
    public static ArrayList<MenuItem2> createGroupUserMenu(boolean owner, boolean adminItem, boolean ownerItem) {
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        for (int i = 0; i < GroupUserAction.values().length; i++) {
            if (!owner) {
                // Non-owners can only leave the group
                if (GroupUserAction.values()[i] != GroupUserAction.LEAVE_GROUP) {
                    continue;
                }
            } else {
                if (adminItem) {
                    if (GroupUserAction.values()[i] == GroupUserAction.ASSIGN_ADMIN) {
                        continue;
                    }
                } else {
                    if (GroupUserAction.values()[i] == GroupUserAction.REMOVE_ADMIN) {
                        continue;
                    }
                }
                if (ownerItem) {
                    if (GroupUserAction.values()[i] == GroupUserAction.REMOVE_MEMBER) {
                        continue;
                    }
                } else {
                    if (GroupUserAction.values()[i] == GroupUserAction.LEAVE_GROUP) {
                        continue;
                    }
                }
            }
            menuItems.add(new MenuItem2(i,
                    GroupUserAction.values()[i].getIconRes(),
                    GroupUserAction.values()[i].getTitleRes()));
        }
        return menuItems;
    }

    /**
     * A non-owner keeps only LEAVE_GROUP with id 2; an owner gets all four group actions with ids
     * 0 to 3.
     */
    public static ArrayList<MenuItem2> createGroupMenu(boolean owner) {
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        for (int i = 0; i < GroupAction.values().length; i++) {
            if (!owner) {
                if (GroupAction.values()[i] == GroupAction.CHANGE_PICTURE
                        || GroupAction.values()[i] == GroupAction.RENAME_GROUP
                        || GroupAction.values()[i] == GroupAction.DELETE_GROUP) {
                    continue;
                }
            }
            menuItems.add(new MenuItem2(i,
                    GroupAction.values()[i].getIconRes(),
                    GroupAction.values()[i].getTitleRes()));
        }
        return menuItems;
    }

    /**
     * RECENTS drops out when resharable is true and SHARE when allowDistibution is false; SETTINGS
     * and DETAILS always stay. Example: resharable true with distribution allowed gives SHARE 0,
     * SETTINGS 2, DETAILS 3.
     */
    public static ArrayList<MenuItem2> createPreviewMenu(boolean resharable, boolean allowDistibution) {
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        for (int i = 0; i < PreviewAction.values().length; i++) {
            if (resharable && PreviewAction.RECENTS == PreviewAction.values()[i]) continue;
            if (!allowDistibution &&
                    PreviewAction.SHARE == PreviewAction.values()[i])
                continue;
            menuItems.add(new MenuItem2(i,
                    PreviewAction.values()[i].getIconRes(),
                    PreviewAction.values()[i].getTitleRes()));
        }
        return menuItems;
    }

    /**
     * Filters FileEditAction exactly as createFileEditMenu does, so both return equal lists for
     * the same flags.
     */
    public static ArrayList<MenuItem2> createFolderEditMenu(boolean resharable, boolean allowDistribution) {
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        for (int i = 0; i < FileEditAction.values().length; i++) {
            if (FileEditAction.EDIT_MODE == FileEditAction.values()[i]) continue;
            if (!allowDistribution &&
                    FileEditAction.SHARE == FileEditAction.values()[i])
                continue;
            if (resharable && FileEditAction.SHARE == FileEditAction.values()[i]) continue;
            menuItems.add(new MenuItem2(i,
                    FileEditAction.values()[i].getIconRes(),
                    FileEditAction.values()[i].getTitleRes()));
        }
        return menuItems;
    }

    /**
     * Keeps RENAME and DELETE; only SHARE and PARENT are filtered. Example: a folder with
     * includeParent false gives SYNC 0, RENAME 1, DETAILS 2 and DELETE 4.
     */
    public static ArrayList<MenuItem2> createFileContextMenu(FileModel fileModel, boolean includeParent) {
        ArrayList<MenuItem2> menuItems = new ArrayList<>();
        for (int i = 0; i < FileContextAction.values().length; i++) {
            if (FileType.FOLDER.getValue().equals(fileModel.getType())
                    && FileContextAction.SHARE == FileContextAction.values()[i]) {
                continue;
            }

            if (!includeParent
                    && FileContextAction.PARENT == FileContextAction.values()[i]) continue;


            if (FileContextAction.SHARE == FileContextAction.values()[i]
                    && !fileModel.isAllowDistribution()) {
                continue;
            }

            menuItems.add(new MenuItem2(i,
                    FileContextAction.values()[i].getIconRes(),
                    FileContextAction.values()[i].getTitleRes()));
        }
        return menuItems;
    }

    /**
     * Package-private: read by IconTitleView and MenuBottomSheet within this package.
     */
    int getIconRes() {
        return iconRes;
    }

    public int getItemId() {
        return itemId;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Each icon here is also tested in MenuBottomSheet's file-edit dispatch, which maps it to the
     * matching creation callback.
     */
    enum NewItemAction {
        NEW_FOLDER(R.drawable.ic_new_folder, R.string.new_folder),
        NEW_FROM_CAMERA(R.drawable.ic_camera, R.string.new_from_camera),
        NEW_FROM_GALLERY(R.drawable.ic_gallery, R.string.new_from_gallery),
        NEW_DOCUMENT(R.drawable.ic_pdf, R.string.new_document);

        private int iconRes;
        private int titleRes;

        NewItemAction(int iconRes, int titleRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * Icons must stay distinct from each other because the preview dispatch identifies the action
     * by icon alone.
     */
    enum PreviewAction {
        SHARE(com.pspdfkit.R.drawable.pspdf__ic_share, R.string.share),
        RECENTS(R.drawable.ic_recent_files, R.string.recents),
        SETTINGS(com.pspdfkit.R.drawable.pspdf__ic_settings, R.string.settings),
        DETAILS(R.drawable.ic_info_green, R.string.details);

        private int iconRes;
        private int titleRes;

        PreviewAction(int iconRes, int titleRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * Shares its SHARE, RECENTS and DETAILS icons with other enums; the edit dispatch maps each
     * icon to one FileActionListener call.
     */
    enum FileEditAction {
        SHARE(com.pspdfkit.R.drawable.pspdf__ic_share, R.string.share),
        EDIT_MODE(R.drawable.ic_edit_mode, R.string.edit_mode),
        RECENTS(R.drawable.ic_recent_files, R.string.recents),
        DETAILS(R.drawable.ic_info_green, R.string.details);

        private int iconRes;
        private int titleRes;

        FileEditAction(int iconRes, int titleRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * Declaration order fixes the ids used by both file context factories: SYNC 0, RENAME 1,
     * DETAILS 2, SHARE 3, DELETE 4, PARENT 5; reordering the constants changes the ids.
     */
    enum FileContextAction {
        SYNC(R.drawable.ic_sync_green, R.string.synchronize),
        RENAME(R.drawable.ic_rename_green, R.string.rename),
        DETAILS(R.drawable.ic_info_green, R.string.details),
        SHARE(com.pspdfkit.R.drawable.pspdf__ic_share, R.string.share),
        DELETE(R.drawable.ic_delete_green, R.string.delete),
        PARENT(R.drawable.ic_go_to, R.string.go_to_parent);

        private int iconRes;
        private int titleRes;

        FileContextAction(int iconRes, int titleRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * Order fixes the ids in createGroupMenu; dispatchGroup matches by icon, so each constant
     * needs a distinct drawable.
     */
    enum GroupAction {
        CHANGE_PICTURE(R.drawable.ic_gallery, R.string.change_picture),
        RENAME_GROUP(R.drawable.ic_rename_green, R.string.rename_group),
        LEAVE_GROUP(R.drawable.ic_export, R.string.leave_group),
        DELETE_GROUP(R.drawable.ic_delete_green, R.string.delete_group);

        private int iconRes;
        private int titleRes;

        GroupAction(int iconRes, int titleRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }

    /**
     * The -1 icon hides IconTitleView's icon and leaves the title resource as MenuBottomSheet's
     * only way to tell these actions apart.
     */
    enum GroupUserAction {
        ASSIGN_ADMIN(-1, R.string.assign_admin),
        REMOVE_ADMIN(-1, R.string.remove_admin),
        REMOVE_MEMBER(-1, R.string.remove_member),
        LEAVE_GROUP(-1, R.string.leave_group);

        private int iconRes;
        private int titleRes;

        GroupUserAction(int iconRes, int titleRes) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }
}
