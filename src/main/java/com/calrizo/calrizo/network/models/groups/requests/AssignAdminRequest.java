/*
 * Request body that sets a member's admin flag under the JSON key is_admin.
 */
package com.calrizo.calrizo.network.models.groups.requests;

import com.google.gson.annotations.SerializedName;

public class AssignAdminRequest {
      @SerializedName("is_admin")
        private Boolean isAdmin;

        public AssignAdminRequest(Boolean isAdmin) {
            this.isAdmin = isAdmin;
        }

        /**
         * Unboxes the stored Boolean into a primitive boolean.
         */
        public boolean isFavorite() {
            return isAdmin;
        }
    }
