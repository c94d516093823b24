/*
 * Static lookup from server error keys to Android string resource ids. ErrorHandler reads it with
 * the response body of an HttpErrorException whose status is neither 401 nor in the 500 to 599
 * range. The table is built once when the class loads and then frozen, so it stays read-only for
 * the rest of the run. A key missing from the table makes ErrorHandler fall back to the
 * ErrorMessage's own resource id. Adding a key here, together with its string resource, gives that
 * server error its own text.
 */
package com.calrizo.calrizo.error;

import com.calrizo.raumgestalter.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Package-private, so only classes in the error package, such as ErrorHandler, can read the table.
 */
class ValidationMessages {
    /**
     * Holds only non-null Integer values, so ErrorHandler can unbox the result of get after
     * containsKey without a null check.
     */
    static final Map<String, Integer> MESSAGES;

    static {
        // Keys are matched by String equality, so a response body must equal a key exactly, case
        // included, to be found. Putting the same key twice would keep only the last id.
        Map<String, Integer> map = new HashMap<>();
        map.put("value_should_be_false", R.string.value_should_be_false);
        map.put("value_should_be_true", R.string.value_should_be_true);
        map.put("value_incorrect_type", R.string.value_incorrect_type);
        map.put("value_should_be_blank", R.string.value_should_be_blank);
        map.put("value_is_not_valid_choice", R.string.value_is_not_valid_choice);
        map.put("select_more_choice", R.string.select_more_choice);
        map.put("select_less_choice", R.string.select_less_choice);
        map.put("values_invalid", R.string.values_invalid);
        map.put("field_unexpected", R.string.field_unexpected);
        map.put("field_missing", R.string.field_missing);
        map.put("value_invalid_date", R.string.value_invalid_date);
        map.put("value_invalid_datetime", R.string.value_invalid_datetime);
        map.put("value_invalid_email", R.string.value_invalid_email);
        map.put("file_not_found", R.string.file_not_found);
        map.put("file_not_readable", R.string.file_not_readable);
        map.put("file_too_large", R.string.file_too_large);
        map.put("invalid_mime_type", R.string.invalid_mime_type);
        map.put("value_too_high", R.string.value_too_high);
        map.put("value_too_long", R.string.value_too_long);
        map.put("value_too_low", R.string.value_too_low);
        map.put("value_too_short", R.string.value_too_short);
        map.put("value_not_blank", R.string.value_not_blank);
        map.put("value_not_null", R.string.value_not_null);
        map.put("value_null", R.string.value_null);
        map.put("value_not_valid", R.string.value_not_valid);
        map.put("value_not_valid_time", R.string.value_not_valid_time);
        map.put("value_not_valid_url", R.string.value_not_valid_url);
        map.put("values_should_be_equal", R.string.values_should_be_equal);
        map.put("file_could_not_upload", R.string.file_could_not_upload);
        map.put("value_should_be_number", R.string.value_should_be_number);
        map.put("file_not_valid_image", R.string.file_not_valid_image);
        map.put("invalid_ip_address", R.string.invalid_ip_address);
        map.put("value_not_valid_language", R.string.value_not_valid_language);
        map.put("value_not_valid_locale", R.string.value_not_valid_locale);
        map.put("value_not_valid_country", R.string.value_not_valid_country);
        map.put("image_size_undetectable", R.string.image_size_undetectable);
        map.put("image_width_too_big", R.string.image_width_too_big);
        map.put("image_width_too_small", R.string.image_width_too_small);
        map.put("image_height_too_big", R.string.image_height_too_big);
        map.put("image_height_too_small", R.string.image_height_too_small);
        map.put("password_incorrect", R.string.password_incorrect);
        map.put("value_invalid_character_number", R.string.value_invalid_character_number);
        map.put("file_only_partially_uploaded", R.string.file_only_partially_uploaded);
        // Two keys can share one id: file_not_uploaded shows the same text as
        // file_only_partially_uploaded.
        map.put("file_not_uploaded", R.string.file_only_partially_uploaded);
        map.put("no_temporary_folder", R.string.no_temporary_folder);
        map.put("cannot_write_to_temp_folder", R.string.cannot_write_to_temp_folder);
        map.put("upload_failed", R.string.upload_failed);
        map.put("collection_should_contain_more_elements", R.string.collection_should_contain_more_elements);
        map.put("collection_should_contain_less_elements", R.string.collection_should_contain_less_elements);
        map.put("collection_should_contain_exact_number_elements", R.string.collection_should_contain_exact_number_elements);
        map.put("card_number_invalid", R.string.card_number_invalid);
        map.put("card_type_unsupported", R.string.card_type_unsupported);
        map.put("iban_invalid", R.string.iban_invalid);
        // These keys keep the server's hyphens while the resource names use underscores, because
        // Android resource names must be valid Java identifiers.
        map.put("isbn10-invalid", R.string.isbn10_invalid);
        map.put("isbn13-invalid", R.string.isbn13_invalid);
        map.put("isbn_invalid", R.string.isbn_invalid);
        map.put("issn_invalid", R.string.issn_invalid);
        map.put("currency_invalid", R.string.currency_invalid);
        map.put("value_not_equal", R.string.value_not_equal);
        map.put("value_should_be_greater", R.string.value_should_be_greater);
        map.put("value_should_be_greater_or_equal", R.string.value_should_be_greater_or_equal);
        map.put("value_should_be_identical", R.string.value_should_be_identical);
        map.put("value_should_be_less", R.string.value_should_be_less);
        map.put("value_should_be_less_or_equal", R.string.value_should_be_less_or_equal);
        map.put("value_should_not_be_equal", R.string.value_should_not_be_equal);
        map.put("value_should_not_be_identical", R.string.value_should_not_be_identical);
        map.put("image_ratio_too_big", R.string.image_ratio_too_big);
        map.put("image_ratio_too_small", R.string.image_ratio_too_small);
        map.put("image_square_not_allowed", R.string.image_square_not_allowed);
        map.put("image_landscape_not_allowed", R.string.image_landscape_not_allowed);
        map.put("image_portrait_not_allowed", R.string.image_portrait_not_allowed);
        map.put("empty_file_not_allowed", R.string.empty_file_not_allowed);
        map.put("host_could_not_be_resolved", R.string.host_could_not_be_resolved);
        map.put("value_not_matching_charset", R.string.value_not_matching_charset);
        map.put("bic_invalid", R.string.bic_invalid);
        // The generic key error maps to a generic string, and it still applies only when the body
        // is exactly that word.
        map.put("error", R.string.error);
        map.put("uuid_invalid", R.string.uuid_invalid);
        map.put("status_not_allowed", R.string.status_not_allowed);
        map.put("validation_failed", R.string.validation_failed);
        map.put("jwt_invalid", R.string.jwt_invalid);
        map.put("email_missing", R.string.email_missing);
        map.put("failed_to_decode_jwt", R.string.failed_to_decode_jwt);
        map.put("tenant_inactive", R.string.tenant_inactive);
        // This entry is reached only for statuses other than 401, because ErrorHandler sends every
        // 401 to showUnauthorized before it looks here.
        map.put("unauthorized", R.string.unauthorized);
        map.put("permission_invalid", R.string.permission_invalid);
        map.put("permission_not_exist", R.string.permission_not_exist);
        map.put("entity_not_found", R.string.entity_not_found);
        map.put("access_denied", R.string.access_denied);
        map.put("cannot_apply_status", R.string.cannot_apply_status);
        map.put("module_archived_only", R.string.module_archived_only);
        map.put("user_missing", R.string.user_missing);
        map.put("invalid_social_network_url", R.string.invalid_social_network_url);
        map.put("content_missing", R.string.content_missing);
        map.put("filename_missing", R.string.filename_missing);
        map.put("file_only_replace", R.string.file_only_replace);
        map.put("invalid_node", R.string.invalid_node);
        map.put("only_files_can_be_downloaded", R.string.only_files_can_be_downloaded);
        map.put("missing_mandatory_parameters", R.string.missing_mandatory_parameters);
        map.put("node_no_access", R.string.node_no_access);
        map.put("tenant_config_unavailable", R.string.tenant_config_unavailable);
        // Key and resource name differ here: module_is_not_graded maps to module_not_graded.
        map.put("module_is_not_graded", R.string.module_not_graded);
        // For a 400 with this message, BaseApiPresenter.ensureSuccessful throws
        // NoEncryptionPermissionError instead of HttpErrorException. ErrorHandler reads this table
        // only for HttpErrorException, so that path never reaches this entry, while checks such as
        // throwOnHttpError produce an HttpErrorException instead.
        map.put("you_have_no_permission_to_access", R.string.file_encrypted);
        // The map is wrapped as unmodifiable, so any put or remove on MESSAGES throws
        // UnsupportedOperationException. Class initialisation makes the finished map visible to
        // every thread that reads it.
        MESSAGES = Collections.unmodifiableMap(map);
    }
}
