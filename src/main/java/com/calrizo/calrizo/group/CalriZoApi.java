/*
 * Declares the backend's REST endpoints for Retrofit to implement, covering users, modules,
 * grades, groups, files, chat and configuration. Most calls take the bearer token through the
 * Authorization header; the config and password-reset calls take only the EDU-SUBDOMAIN header.
 * Several endpoints are declared twice, once returning an RxJava Single or Completable and once a
 * Call. The Call form can be executed synchronously or enqueued. Retrofit drops any query
 * parameter whose argument is null, and paths starting with "/" resolve from the host root rather
 * than from the base URL's path.
 */
package com.calrizo.calrizo.group;

import com.calrizo.calrizo.data.realmmodels.elearningmodels.LaunchLinkResponse;
import com.calrizo.calrizo.network.models.CreateFolderRequest;
import com.calrizo.calrizo.network.models.FeatureResponse;
import com.calrizo.calrizo.network.models.FileMetadataResponse;
import com.calrizo.calrizo.network.models.MemberAreaUrlResponse;
import com.calrizo.calrizo.network.models.ModuleFeaturesResponse;
import com.calrizo.calrizo.network.models.ModuleResponse;
import com.calrizo.calrizo.network.models.ModuleUser;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;
import com.calrizo.calrizo.network.models.NodeResponse;
import com.calrizo.calrizo.network.models.PasswordReset;
import com.calrizo.calrizo.network.models.ProfileRequest;
import com.calrizo.calrizo.network.models.QuizSessionAnswers;
import com.calrizo.calrizo.network.models.QuizSessionUrl;
import com.calrizo.calrizo.network.models.RenameFileRequest;
import com.calrizo.calrizo.network.models.ScheduleEventResponse;
import com.calrizo.calrizo.network.models.SectionInfoResponse;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.network.models.analytics.AnalyticsEventRequest;
import com.calrizo.calrizo.network.models.chat.ConversationsPageResponse;
import com.calrizo.calrizo.network.models.elearning.ElearningMetricsResponse;
import com.calrizo.calrizo.network.models.gradebook.CertificateResponse;
import com.calrizo.calrizo.network.models.gradebook.FinalGradeResponse;
import com.calrizo.calrizo.network.models.gradebook.GradedUnitsResponse;
import com.calrizo.calrizo.network.models.gradebook.GradingSchemeWrapperResponse;
import com.calrizo.calrizo.network.models.gradebook.PartialGradesResponse;
import com.calrizo.calrizo.network.models.groups.GroupModelWrapper;
import com.calrizo.calrizo.network.models.groups.GroupUserPagingWrapper;
import com.calrizo.calrizo.network.models.groups.GroupsModelResponse;
import com.calrizo.calrizo.network.models.groups.requests.AssignAdminRequest;
import com.calrizo.calrizo.network.models.groups.requests.CreateGroupRequest;
import com.calrizo.calrizo.network.models.groups.requests.PatchGroupRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.AddMemberRequest;
import com.calrizo.calrizo.network.models.groups.requests.addmember.UserWrapper;
import com.calrizo.calrizo.network.models.misc.AttachmentResponse;
import com.calrizo.calrizo.network.models.pushnotifications.RegistrationIdRequest;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkRequest;
import com.calrizo.calrizo.network.models.sharedlink.SharedLinkResponse;
import com.calrizo.calrizo.network.models.tenant.TenantModel;
import com.calrizo.calrizo.network.models.translations.TranslationsResponse;
import com.calrizo.calrizo.network.models.zoom.ZoomResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface for the backend's Retrofit Api Calls
 */
public interface CalriZoApi {

    /*
     * Users
     */
    
    @GET("me")
    Single<UserResponse> getCurrentUser(
            @Header("Authorization") String bearer
    );

    /**
     * Same GET "me" as getCurrentUser, returned as a Call for callers that execute or enqueue it
     * instead of subscribing.
     */
    @GET("me")
    Call<UserResponse> getCurrentUserCall(
            @Header("Authorization") String bearer
    );

    /**
     * The ProfileRequest is serialized as the PATCH body, and the updated user is returned.
     */
    @PATCH("profile")
    Single<UserResponse> updateProfile(
            @Header("Authorization") String authHeader,
            @Body ProfileRequest profileRequest
    );

    /**
     * Call twin of updateProfile, with the same path and body.
     */
    @PATCH("profile")
    Call<UserResponse> updateProfileCall(
            @Header("Authorization") String authHeader,
            @Body ProfileRequest profileRequest
    );

    /**
     * groupId goes out as the "entityId" query parameter. With every filter null, only the
     * Authorization header is sent.
     */
    @GET("users")
    Single<UserWrapper> getUsers(
            @Header("Authorization") String authHeader,
            @Query("entityId") Integer groupId,
            @Query("page") Integer page,
            @Query("role") String role,
            @Query("limit") Integer limit,
            @Query("sortBy") String sortBy,
            @Query("sortOrder") String sortOrder,
            @Query("search") String search
    );

    /**
     * Same paging and search parameters as getUsers, but filtered by "groupId" on the participant
     * endpoint.
     */
    @GET("users/participant")
    Single<UserWrapper> getParticipantUsersByGroup(
            @Header("Authorization") String authHeader,
            @Query("groupId") Integer groupId,
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("sortBy") String sortBy,
            @Query("sortOrder") String sortOrder,
            @Query("search") String search
    );

    @Multipart
    @POST("users/{id}/profile-picture")
    Call<UserResponse> uploadProfilePicture(
            @Header("Authorization") String authHeader,
            @Path("id") Integer userId,
            @Part MultipartBody.Part file
    );

    /**
     * Takes only the subdomain header and no bearer token. Completable means only success or
     * failure reaches the caller.
     */
    @POST("password-reset")
    Completable requestPasswordReset(
            @Header("EDU-SUBDOMAIN") String subdomain,
            @Body PasswordReset payload
    );

    /**
     * The leading slash makes this resolve from the host root, bypassing any path in the base URL.
     */
    @GET("/member-area-url")
    Single<MemberAreaUrlResponse> getMemberAreaUrl(
            @Header("Authorization") String bearer
    );


    /**
     * MODULES
     */

    @GET("modules-users")
    Single<ModuleUserWrapper> getModuleUsers(
            @Header("Authorization") String authHeader,
            @Query("user") Integer userId,
            @Query("module") Integer moduleId,
            @Query("isManager") Boolean isManager,
            @Query("isParticipant") Boolean isParticipant,
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("sortBy") String sortBy,
            @Query("sortOrder") String sortOrder,
            @Query("search") String search
    );

    /**
     * Call twin of getModuleUsers, with identical query parameters in the same order.
     */
    @GET("modules-users")
    Call<ModuleUserWrapper> getModuleUsersCall(
            @Header("Authorization") String authHeader,
            @Query("user") Integer userId,
            @Query("module") Integer moduleId,
            @Query("isManager") Boolean isManager,
            @Query("isParticipant") Boolean isParticipant,
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("sortBy") String sortBy,
            @Query("sortOrder") String sortOrder,
            @Query("search") String search
    );

    /**
     * Same endpoint as getModuleUsers, with no paging, sort or search parameters and the body read
     * as a plain list.
     */
    @GET("modules-users")
    Call<List<ModuleUser>> getModuleUserList(
            @Header("Authorization") String authHeader,
            @Query("user") Integer userId,
            @Query("module") Integer moduleId,
            @Query("isManager") Boolean isManager,
            @Query("isParticipant") Boolean isParticipant
    );

    /*
     * Modules
     */

    @GET("modules/{id}")
    Call<ModuleResponse> getModule(
            @Header("Authorization") String bearer,
            @Path("id") Integer moduleId
    );

    /**
     * Lists the features of one module, given by its id in the path.
     */
    @GET("modules/{id}/features")
    Single<List<ModuleFeaturesResponse>> getModuleFeatures(
            @Header("Authorization") String bearer,
            @Path("id") Integer moduleId
    );

    /**
     * Returns the graded units of the module in the path.
     */
    @GET("modules/{id}/graded-units")
    Single<List<GradedUnitsResponse>> getGradedUnits(
            @Header("Authorization") String bearer,
            @Path("id") Integer moduleId
    );

    /**
     * Returns the caller's own final grade for the module; the user is not named in the request.
     */
    @GET("modules/{id}/final-grade/participant")
    Single<FinalGradeResponse> getFinalGrade(
            @Header("Authorization") String bearer,
            @Path("id") Integer moduleId
    );

    /**
     * Returns the caller's partial grades for the module.
     */
    @GET("modules/{id}/partial-grades/participant")
    Single<List<PartialGradesResponse>> getPartialGrades(
            @Header("Authorization") String bearer,
            @Path("id") Integer moduleId
    );

    /**
     * Fetches a launch link for a module's e-learning content.
     */
    @GET("e-learning/modules/{id}/launch-link")
    Single<LaunchLinkResponse> getModuleLaunchLink(
            @Header("Authorization") String authHeader,
            @Path("id") Integer moduleId
    );

    /**
     * The id is a primitive int, so unlike the Integer siblings it can never be null.
     */
    @GET("modules/{id}/grading-scheme")
    Single<GradingSchemeWrapperResponse> getGradingScheme(
            @Header("Authorization") String authHeader,
            @Path("id") int module
    );

    /**
     * Call twin of getGradingScheme.
     */
    @GET("modules/{id}/grading-scheme")
    Call<GradingSchemeWrapperResponse> getGradingSchemeCall(
            @Header("Authorization") String authHeader,
            @Path("id") int module
    );

    /**
     * Returns the caller's e-learning registration metrics for a module.
     */
    @GET("e-learning/modules/{id}/registration-metrics/participant")
    Single<ElearningMetricsResponse> getElearningModuleMetrics(
            @Header("Authorization") String bearer,
            @Path("id") Integer moduleId
    );

    /**
     * Returns the attendance certificates of the module in the path.
     */
    @GET("certificate-of-attendance/modules/{id}/certificates")
    Single<List<CertificateResponse>> getCertificates(
            @Header("Authorization") String bearer,
            @Path("id") Integer moduleId
    );

    /**
     * Combines a path module id with an optional "groupId" query, plus the usual paging, sort and
     * search parameters.
     */
    @GET("modules/{id}/participants-and-responsibles")
    Single<UserWrapper> getParticipantsAndResponsibles(
            @Header("Authorization") String bearer,
            @Path("id") Integer moduleId,
            @Query("groupId") Integer groupId,
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("sortBy") String sortBy,
            @Query("sortOrder") String sortOrder,
            @Query("search") String search
    );


    /*
     * Groups
     */

    @GET("general/groups/groups-users")
    Single<GroupUserPagingWrapper> getGeneralGroupUsers(
            @Header("Authorization") String authHeader,
            @Query("user") Integer userId,
            @Query("group") Integer participantId,
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("sortBy") String sortBy,
            @Query("sortOrder") String sortOrder,
            @Query("search") String search
    );

    /**
     * Like getGeneralGroupUsers, with a "module" filter added; participantId goes out as the
     * "group" query parameter.
     */
    @GET("modules/groups/groups-users")
    Single<GroupUserPagingWrapper> getGroupUsers(
            @Header("Authorization") String authHeader,
            @Query("user") Integer userId,
            @Query("group") Integer participantId,
            @Query("module") Integer moduleId,
            @Query("page") Integer page,
            @Query("limit") Integer limit,
            @Query("sortBy") String sortBy,
            @Query("sortOrder") String sortOrder,
            @Query("search") String search
    );

    /**
     * Root-relative path. The SharedLinkRequest body names what to share, and the response carries
     * the link.
     */
    @POST("/node/sharable-link")
    Single<SharedLinkResponse> createSharedLink(
            @Header("Authorization") String authHeader,
            @Body SharedLinkRequest sharedLinkIdRequest
    );

    /**
     * PATCHes the favourite flag through a PatchGroupRequest body and returns the updated group.
     */
    @PATCH("groups/{id}/is-favourite")
    Single<GroupModelWrapper> setFavourite(
                      @Header("Authorization") String bearer,
                      @Path("id") int groupId,
                      @Body PatchGroupRequest patchGroupRequest
    );

    /**
     * Completable, so any response body is ignored and only the status matters.
     */
    @POST("groups/groups-users")
    Completable addGroupMember(
            @Header("Authorization") String authHeader,
            @Body AddMemberRequest addMemberRequest
    );

    /**
     * The groupId argument fills the groups-users/{id} path segment.
     */
    @DELETE("groups/groups-users/{id}")
    Completable deleteGroupUser(
            @Header("Authorization") String authHeader,
            @Path("id") int groupId
    );

    /**
     * sendNotification is a primitive boolean, so it is always sent as true or false and never
     * dropped.
     */
    @PATCH("/groups/groups-users/{id}")
    Single<GroupModelWrapper> assignGroupAdmin(
            @Header("Authorization") String authHeader,
            @Path("id") int groupId,
            @Query("sendNotification") boolean sendNotification,
            @Body AssignAdminRequest addMemberRequest
    );

    /**
     * Root-relative DELETE for the caller leaving the group in the path.
     */
    @DELETE("/groups/{id}/leave-group")
    Completable leaveGroup(
            @Header("Authorization") String authHeader,
            @Path("id") int groupId
    );


    /**
     * Section-level counterpart of getModuleLaunchLink.
     */
    @GET("e-learning/sections/{id}/launch-link")
    Single<LaunchLinkResponse> getSectionLaunchLink(
            @Header("Authorization") String authHeader,
            @Path("id") Integer sectionId
    );

    /**
     * Lists the sections of the module in the path.
     */
    @GET("modules/{id}/sections")
    Call<List<SectionInfoResponse>> getModuleSections(
            @Header("Authorization") String authHeader,
            @Path("id") Integer moduleId
    );

    /**
     * The POST sends an empty body and returns a section list.
     */
    @POST("sections/{id}/mark-complete")
    Call<List<SectionInfoResponse>> markSectionComplete(
            @Header("Authorization") String authHeader,
            @Path("id") Integer sectionId
    );

    /**
     * These fixed headers are added to every call of this method, alongside the dynamic
     * Authorization header.
     */
    @Headers( {"Accept: application/json", "Content-Type: application/json"} )
    @POST("analytics/event")
    Completable sendAnalyticsEvent(
            @Header("Authorization") String authHeader,
            @Body AnalyticsEventRequest requestBody
    );

    /**
     * General groups and module groups share CreateGroupRequest but are created on separate
     * endpoints.
     */
    @POST("general/groups")
    Single<GroupsModelResponse> createGeneralGroup(
            @Header("Authorization") String authHeader,
            @Body CreateGroupRequest createGroupRequest
    );

    /**
     * Module-group counterpart of createGeneralGroup.
     */
    @POST("modules/groups")
    Single<GroupsModelResponse> createModuleGroup(
            @Header("Authorization") String authHeader,
            @Body CreateGroupRequest createGroupRequest
    );

    /**
     * PATCH for general groups; the module variant below uses a different path.
     */
    @PATCH("general/groups/{id}")
    Single<GroupsModelResponse> updateGroup(
            @Header("Authorization") String bearer,
            @Path("id") int groupId,
            @Body PatchGroupRequest patchGroupRequest
    );

    /**
     * Module-group counterpart of updateGroup, with the same body type.
     */
    @PATCH("modules/groups/{id}")
    Single<GroupsModelResponse> updateModuleGroup(
            @Header("Authorization") String bearer,
            @Path("id") int groupId,
            @Body PatchGroupRequest patchGroupRequest
    );

    /**
     * Root-relative DELETE of a general group.
     */
    @DELETE("/general/groups/{id}")
    Completable deleteGeneralGroup(
            @Header("Authorization") String authHeader,
            @Path("id") int groupId
    );

    /**
     * Root-relative DELETE of a module group.
     */
    @DELETE("/modules/groups/{id}")
    Completable deleteModuleGroup(
            @Header("Authorization") String authHeader,
            @Path("id") int groupId
    );

    /**
     * Same path as getParticipantUsersByGroup, sent with no query parameters and parsed as a plain
     * list instead of a wrapper.
     */
    @GET("users/participant")
    Single<List<UserResponse>> getParticipantUsers(
            @Header("Authorization") String bearer
    );
    /**
     * E-Learning
     */

    @GET("e-learning/sections/{id}/registration-metrics/participant")
    Single<ElearningMetricsResponse> getElearningSectionMetrics(
            @Header("Authorization") String bearer,
            @Path("id") Integer sectionId
    );

    /**
     * Config and General
     */

    @GET("v1/chat/users/conversations")
    Single<ConversationsPageResponse> getConversations(
            @Header("Authorization") String bearer,
            @Query("limit") int limit,
            @Query("search") String searchFilter,
            @Query("offsetTs") Long offsetTs
    );

    /**
     * Events of one module; the path segment is named "module".
     */
    @GET("modules/{module}/events")
    Call<List<ScheduleEventResponse>> getModuleEvents(
            @Header("Authorization") String bearer,
            @Path("module") Integer module
    );

    @PUT("chat/users/{id}/conversations")
    Completable updateUserConversations(
            @Header("Authorization") String bearer,
            @Path("id") Integer userId
    );

    /**
     * Sends the device registration id in the body.
     */
    @POST("devices/register")
    Completable registerDevice(
            @Header("Authorization") String authHeader,
            @Body RegistrationIdRequest deviceRegistrationRequest
    );

    @GET("nodes/{node}")
    Call<ResponseBody> getNodeContent(
            @Header("Authorization") String authHeader,
            @Path("node") String nodeId
    );

    /**
     * Returns the folder tree under the node in the path.
     */
    @GET("nodes/{node}/tree")
    Call<NodeResponse> getNodeTree(
            @Header("Authorization") String authHeader,
            @Path("node") String nodeId
    );

    /**
     * The body is returned raw and should be closed by the caller.
     */
    @DELETE("nodes/{node}")
    Call<ResponseBody> deleteNode(
            @Header("Authorization") String authHeader,
            @Path("node") String nodeId
    );

    /**
     * The query names are snake_case, unlike the camelCase sortBy and sortOrder used elsewhere.
     */
    @GET("nodes/{node}/search")
    Call<List<FileMetadataResponse>> searchNodeFiles(
            @Header("Authorization") String authHeader,
            @Path("node") String nodeId,
            @Query("query") String query,
            @Query("sort_field") String sortBy,
            @Query("sort_direction") String sortDirection,
            @Query("page_number") Integer pageNumber,
            @Query("page_size") Integer pageSize
    );

    /**
     * Both ids are optional queries and are dropped when null.
     */
    @GET("classtime/session")
    Call<QuizSessionUrl> getSessionUrl(
            @Header("Authorization") String authHeader,
            @Query("sectionId") Integer sectionId,
            @Query("userId") Integer userId
    );

    /**
     * Same parameters as getSessionUrl, for the stored answers.
     */
    @GET("classtime/session-answers")
    Call<QuizSessionAnswers> getSessionAnswers(
            @Header("Authorization") String authHeader,
            @Query("sectionId") Integer sectionId,
            @Query("userId") Integer userId
    );

    /**
     * Uploads into the node named in the path.
     */
    @Multipart
    @POST("nodes/{node}/files")
    Call<FileMetadataResponse> uploadNodeFile(
            @Header("Authorization") String authHeader,
            @Path("node") String node,
            @Part MultipartBody.Part file
    );

    /**
     * The node id travels as a form part named "node" rather than in the path. renameOnConflict is
     * turned into a part by the configured converter.
     */
    @Multipart
    @POST("nodes/files")
    Call<FileMetadataResponse> uploadFileWithRename(
            @Header("Authorization") String authHeader,
            @Part("node") RequestBody nodeId,
            @Part("rename_on_conflict") Boolean renameOnConflict,
            @Part MultipartBody.Part file
    );

    /**
     * Root node of a general group's file space.
     */
    @GET("general/groups/{group}/nodes/root")
    Call<NodeResponse> getGroupRootNode(
            @Header("Authorization") String bearer,
            @Path("group") Integer groupId
    );

    /**
     * Root-relative path. The argument moduleId fills the {group} segment.
     */
    @GET("/modules/groups/{group}/nodes/root")
    Call<NodeResponse> getModuleGroupRootNode(
            @Header("Authorization") String bearer,
            @Path("group") Integer moduleId
    );

    /**
     * The int argument sectionId fills the {module} path segment.
     */
    @GET("modules/{module}/sections/nodes/private-root")
    Call<NodeResponse> getSectionPrivateRootNode(
            @Header("Authorization") String bearer,
            @Path("module") int sectionId
    );

    /**
     * Root of the caller's private file space in the module.
     */
    @GET("modules/{module}/nodes/private-root")
    Call<NodeResponse> getPrivateRootNode(
            @Header("Authorization") String bearer,
            @Path("module") Integer moduleId
    );

    /**
     * Root of the module's shared file space.
     */
    @GET("modules/{module}/nodes/shared-root")
    Call<NodeResponse> getSharedRootNode(
            @Header("Authorization") String authHeader,
            @Path("module") Integer moduleId
    );

    /**
     * The RenameFileRequest body carries the new name.
     */
    @PATCH("nodes/{node}/rename")
    Call<FileMetadataResponse> renameNode(
            @Header("Authorization") String bearer,
            @Path("node") String nodeId,
            @Body RenameFileRequest renameFolderRequest
    );

    /**
     * Creates a folder described entirely by the request body.
     */
    @POST("nodes/folders")
    Call<FileMetadataResponse> createFolder(
            @Header("Authorization") String bearer,
            @Body CreateFolderRequest createFolderRequest
    );

    /**
     * The language argument goes out as the "locale" query parameter.
     */
    @GET("translations")
    Single<List<TranslationsResponse>> getTranslations(
            @Header("Authorization") String bearer,
            @Query("locale") String language
    );

    /**
     * Events across all modules, with no filter.
     */
    @GET("events")
    Call<List<ScheduleEventResponse>> getEvents(
            @Header("Authorization") String bearer
    );

    /**
     * Root-relative path; the webinar variant below differs only in its last segment.
     */
    @GET("/zoom/modules/{id}/meeting")
    Single<ZoomResponse> getZoomMeeting(
            @Header("Authorization") String bearer,
            @Path("id") Integer moduleId
    );

    /**
     * Root-relative path, with the same shape as getZoomMeeting.
     */
    @GET("/zoom/modules/{id}/webinar")
    Single<ZoomResponse> getZoomWebinar(
            @Header("Authorization") String bearer,
            @Path("id") Integer moduleId
    );

    /**
     * Single twin of getFeaturesCall.
     */
    @GET("features")
    Single<List<FeatureResponse>> getFeatures(
            @Header("Authorization") String bearer
    );

    /**
     * Call twin of getFeatures.
     */
    @GET("features")
    Call<List<FeatureResponse>> getFeaturesCall(
            @Header("Authorization") String authHeader
    );

    /**
     * Needs only the subdomain header, no bearer token.
     */
    @GET("config")
    Single<TenantModel> getTenantConfig(
            @Header("EDU-SUBDOMAIN") String subdomain
    );

    /**
     * Call twin of getTenantConfig.
     */
    @GET("config")
    Call<TenantModel> getTenantConfigCall(
            @Header("EDU-SUBDOMAIN") String subdomain
    );

    @Multipart
    @POST("attachments")
    Single<AttachmentResponse> uploadAttachment(
            @Header("Authorization") String bearer,
            @Part MultipartBody.Part file
    );
}
