/*
 * Fetches a module's users from the API one page at a time and saves each page to the module cache
 * as it arrives. Each call creates a BehaviorSubject seeded with page 1. Each page's handler then
 * pushes the next page number into that subject, or completes it after the last page, which ends
 * the concatMap chain. getModuleUsers also gathers the users of all pages and queues a file
 * clean-up at the end, while searchModuleUsers only saves and emits pages. userSession must be set
 * before either call.
 */
package com.calrizo.calrizo.moduleusers;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.domain.storage.files.moduleusers.CleanUpTask;
import com.calrizo.calrizo.domain.storage.files.moduleusers.FilesApi;
import com.calrizo.calrizo.domain.sync.modules.list.ModuleCache;
import com.calrizo.calrizo.network.models.GetModulesRequest;
import com.calrizo.calrizo.network.models.ModuleUserWrapper;
import com.calrizo.calrizo.group.api.moduleusers.ModuleUsersApi;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class ModuleUsersRepository {

  private final ModuleUsersApi service;
  private final ModuleCache cache;

  private BehaviorSubject<Integer> pageSubject = BehaviorSubject.createDefault(1);


  private final FilesApi api;


  ModuleUsersRepository(ModuleUsersApi apiService, ModuleCache moduleUsersCache, FilesApi api) {
    this.service = apiService;
    this.cache = moduleUsersCache;
    this.api = api;
  }

  /**
   * Set after construction by ModuleUsersRepository_MembersInjector; getSessionKey dereferences
   * it, so it must be injected before any fetch.
   */
  AuthSession userSession;

  /**
   * Exceptions from queueing the clean-up are logged and caught here, so they do not reach the
   * user stream.
   */
  private void cleanUpFiles(ModuleUserWrapper participantWrapper, int moduleId) {
    try {
      api.enqueueCleanUp(new CleanUpTask(participantWrapper, moduleId));
    } catch (Throwable throwable) {
      Timber.e(throwable, "failed cleaning up files");
    }
  }

  /**
   * Runs when a fetch method is called, not on subscribe, so all pages of that call use the same
   * token.
   */
  private String getSessionKey() {
    userSession.refreshAccessToken();
    return userSession.getAccessToken();

  }

  private Observable<ModuleUserWrapper> fetchModuleUsers(GetModulesRequest request) {
    String session = getSessionKey();

    // A new subject for each call, starting at page 1. Each chain pushes page numbers into its own
    // subject only.
    BehaviorSubject<Integer> subject = BehaviorSubject.createDefault(1);
    // The stream emits each page's own response; this wrapper only receives the combined list in
    // onAllPagesLoaded, for the clean-up task.
    ModuleUserWrapper wrapper = new ModuleUserWrapper(new ArrayList<>());
    List participants = new ArrayList();

    return subject
        .hide()
        .<ModuleUserWrapper>concatMap(
            page -> fetchPage(session, request, participants, wrapper, page, subject))
        .doOnComplete(() -> onAllPagesLoaded(wrapper, participants, request));

  }

  private Observable<ModuleUserWrapper> fetchSearchResults(GetModulesRequest request) {
    String session = getSessionKey();


    BehaviorSubject searchSubject = BehaviorSubject.createDefault(1);

    return searchSubject
        .hide()
        .concatMap(page -> fetchSearchPage(session, request, searchSubject, (Integer) page));


  }

  /**
   * concatMap waits for this single-page stream to finish before it takes the next page number, so
   * pages are requested one at a time and in order.
   */
  private Observable fetchPage(
      String session,
      GetModulesRequest request,
      List participants,
      ModuleUserWrapper wrapper,
      Integer page,
      BehaviorSubject<Integer> subject
  ) throws Exception {


    return service.fetchUsersPageAsync(
        session,
        request.getModuleId(),
        page,
        request.getLimit(),
        request.getSortBy(),
        request.getSortOrder(),
        request.getSearch()
    )
        .toObservable()
        .doOnNext(moduleUserListWrapper ->
            onPageLoaded(participants, page, moduleUserListWrapper, subject));
  }

  private Observable fetchSearchPage(
      String session,
      GetModulesRequest request,
      BehaviorSubject searchSubject,
      Integer page
  ) throws Exception {


    return service.fetchUsersPageAsync(
        session,
        request.getModuleId(),
        page,
        request.getLimit(),
        request.getSortBy(),
        request.getSortOrder(),
        request.getSearch()
    )
        .toObservable()
        .doOnNext(moduleUserWrapper -> onSearchPageLoaded(page, searchSubject, moduleUserWrapper));
  }


  private void onPageLoaded(
      List participants,
      Integer page,
      ModuleUserWrapper wrapper,
      BehaviorSubject<Integer> subject
  ) throws Exception {
    try {
      // A failed cache write is logged and ignored, so paging goes on.
      cache.save(wrapper);
    } catch (Throwable throwable) {
      Timber.e(throwable, "Couldn't save participants");
    }

    participants.addAll(wrapper.getModuleUsers());

    // Request the next page until the last one has been loaded
    if (page == wrapper.getPageCount()) {
      // Example with a page count of 3: page 1 pushes 2, page 2 pushes 3, and page 3 completes the
      // subject; concatMap completes once page 3's request finishes, which triggers
      // onAllPagesLoaded.
      subject.onComplete();
    } else {
      subject.onNext(page + 1);
    }
  }

  private void onAllPagesLoaded(
      ModuleUserWrapper wrapper,
      List participants,
      GetModulesRequest request
  ) throws Exception {
    // Runs when the last page has loaded; participants then holds every page, in page order.
    wrapper.setModuleUsers(participants);
    cleanUpFiles(wrapper, request.getModuleId());
  }

  private void onSearchPageLoaded(
      Integer page,
      BehaviorSubject searchSubject,
      ModuleUserWrapper wrapper
  ) throws Exception {
    try {
      cache.save(wrapper);
    } catch (Throwable throwable) {
      Timber.e(throwable, "Couldn't save participants");
    }




    // The search stream ends when the page number equals the reported page count.
    if (page == wrapper.getPageCount()) {
      searchSubject.onComplete();
    } else {
      searchSubject.onNext(page + 1);
    }
  }

  /**
   * Emits one response per page, in order, then completes after the combined list has been queued
   * for clean-up.
   */
  public Observable<ModuleUserWrapper> getModuleUsers(int moduleId) {

    return fetchModuleUsers(new GetModulesRequest(
        null,
        moduleId,
        1,
        null
    ));
  }

  /**
   * Passes the search text into the request; pages are emitted as they arrive and are not combined
   * or cleaned up.
   */
  public Observable<ModuleUserWrapper> searchModuleUsers(int moduleId, String search) {

    return fetchSearchResults(new GetModulesRequest(
        null,
        moduleId,
        1,
        search
    ));
  }
}
