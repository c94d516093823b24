/*
 * Builds the application's object graph and hands fully wired collaborators to background
 * services. One nested injector exists for each feature: schedule, module details, module list,
 * participants, profile, and the move, copy, rename and delete file actions, plus a file-sync
 * injector that serves four synchronize services. Each injector keeps the per-feature module it
 * was created with, and some also keep a data-interactor module that they create themselves. When
 * a service is injected, the injector builds a chain from repository to interactor to processor to
 * handler. It then sets that chain and a broadcaster on the service. Shared API clients and the
 * auth session come from the outer component's Provider fields, which the nested injectors reach
 * through DaggerAppComponent.this.
 */
package com.calrizo.calrizo.di;

import com.calrizo.calrizo.bg.fileactions.copy.CopyFilesService;
import com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesService;
import com.calrizo.calrizo.bg.fileactions.move.MoveFilesService;
import com.calrizo.calrizo.bg.fileactions.rename.RenameFileService;
import com.calrizo.calrizo.bg.modules.LoadModulesService;
import com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsService;
import com.calrizo.calrizo.bg.participants.LoadParticipantsService;
import com.calrizo.calrizo.bg.profile.ProfileService;
import com.calrizo.calrizo.bg.schedule.GetScheduleService;
import com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeCollaborationService;
import com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeFileListService;
import com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeGroupsService;
import com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeModuleGroupsService;
import com.calrizo.calrizo.ui.module.eventdetails.EventDetailsActivity;
import com.calrizo.calrizo.ui.pspdfkit.CalriZoPdfActivity;
import javax.inject.Provider;

/**
 * Root component; the feature injectors below are inner classes, so each one can read the
 * providers and modules held here without having them passed in.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<com.calrizo.calrizo.di.module.AppDependencies> appDependenciesProvider;

    private Provider<com.calrizo.calrizo.network.api.files.sharing.SharingApi> sharingApiProvider;

    private Provider<com.calrizo.calrizo.data.settings.AppSettings> appSettingsProvider;

    private Provider<com.calrizo.calrizo.userprofile.ProfileApi> profileApiProvider;

    /**
     * Read by the profile and user-modules repositories; each get() result is passed together with
     * the auth session.
     */
    private Provider<com.calrizo.calrizo.g.g.user.UserApi> userApiProvider;

    /**
     * Shared source of the ModuleUsersApi for three repositories: module details, participants and
     * modules.
     */
    private Provider<com.calrizo.calrizo.group.api.moduleusers.ModuleUsersApi> apiServiceProvider;

    /**
     * Only the delete chain reads these settings; they go into the FileDeleter together with the
     * delete service and the use case.
     */
    private Provider<com.calrizo.calrizo.data.settings.ServiceSettings> settingsProvider;

    /**
     * Despite the field name, this supplies the ScheduleApi, which is the only constructor
     * argument of the schedule repository.
     */
    private Provider<com.calrizo.calrizo.g.g.schedule.ScheduleApi> announcementFacadeProvider;

    private Provider<com.calrizo.calrizo.network.api.files.sharing.SharingService> sharingServiceProvider;

    /**
     * Every repository built in this class receives its auth session from here, either as a
     * factory argument or afterwards through BaseRepositoryInjector.
     */
    private Provider<com.calrizo.calrizo.auth.session.AuthSession> authSessionProvider;

    private Provider<com.calrizo.calrizo.network.api.files.FilesService> filesServiceProvider;

    /**
     * Unlike the per-injector interactor modules, this one instance lives on the outer component,
     * and LoadModulesInjector uses it for every ModulesInteractor it creates.
     */
    private final com.calrizo.calrizo.data.interactor.modules.ModulesInteractorModule apiService2;

    private final com.calrizo.calrizo.data.storage.cache.CacheModule cacheModule;

    private final com.calrizo.calrizo.network.api.profile.ProfileApiModule profileApiModule;

    private final com.calrizo.calrizo.data.storage.account.AccountModule accountStore;

    private final com.calrizo.calrizo.data.storage.files.FilesStorageModule filesStorageModule;

    private final com.calrizo.calrizo.network.api.groups.GroupsApiModule groupsApiModule;

    private final com.calrizo.calrizo.data.storage.groups.GroupsStorageModule groupsStorageModule;

    private final com.calrizo.calrizo.network.api.settings.SettingsApiModule settingsApiModule;

    /**
     * Injector shared by the module-groups, file-list, groups and collaboration synchronize
     * services; each public inject method forwards to an inject routine for its service type.
     */
    private final class FileSyncComponent implements com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceInjector {
        private final com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceModule fileSyncService;

        private final com.calrizo.calrizo.data.interactor.files.FilesInteractorModule fileStore;

        private final com.calrizo.calrizo.data.interactor.groups.GroupsInteractorModule nodeModule;

        private final com.calrizo.calrizo.data.interactor.synchronize.SyncInteractorModule moduleStore;

        /**
         * Combines the files interactor module with a sync repository to produce the use case that
         * performs file synchronization.
         */
        private com.calrizo.calrizo.data.interactor.files.sync.SyncFilesUseCase createSyncFilesUseCase() {
            return com.calrizo.calrizo.data.interactor.files.ProvideSyncFilesUseCaseFactory.provideSyncFilesUseCase(this.fileStore, createSyncRepository());
        }

        /**
         * Uses the same fileStore module as the sync use case, so list and sync use cases from one
         * component come from one FilesInteractorModule instance.
         */
        private com.calrizo.calrizo.data.interactor.files.list.FileListUseCase createFileListUseCase() {
            return com.calrizo.calrizo.data.interactor.files.ProvideFileListUseCaseFactory.provideFileListUseCase(this.fileStore, createFileListRepository());
        }

        /**
         * Each override just forwards, so the type of the argument decides which wiring routine
         * runs.
         */
        @Override
        public void injectModuleGroupsService(SynchronizeModuleGroupsService file) {
            injectSynchronizeModuleGroupsService(file);
        }

        @Override
        public void injectFileListService(SynchronizeFileListService file) {
            injectSynchronizeFileListService(file);
        }

        @Override
        public void injectGroupsService(SynchronizeGroupsService file) {
            injectSynchronizeGroupsService(file);
        }

        @Override
        public void injectCollaborationService(SynchronizeCollaborationService file) {
            injectSynchronizeCollaborationService(file);
        }

        /**
         * Only the SyncServiceModule comes from the caller; the three interactor modules are
         * created here, so each FileSyncComponent has its own set.
         */
        private FileSyncComponent(com.calrizo.calrizo.bg.synchronize.filesync.SyncServiceModule filesync) {
            this.fileSyncService = filesync;
            this.fileStore = new com.calrizo.calrizo.data.interactor.files.FilesInteractorModule();
            this.nodeModule = new com.calrizo.calrizo.data.interactor.groups.GroupsInteractorModule();
            this.moduleStore = new com.calrizo.calrizo.data.interactor.synchronize.SyncInteractorModule();
        }
    }

    /**
     * Wires GetScheduleService: ScheduleApi-backed repository, then ScheduleInteractor, then
     * GetScheduleProcessor, then GetScheduleHandler.
     */
    private final class GetScheduleInjector implements com.calrizo.calrizo.bg.schedule.GetScheduleComponent {
        private final com.calrizo.calrizo.bg.schedule.GetScheduleModule module;

        private final com.calrizo.calrizo.data.interactor.schedule.ScheduleInteractorModule dataModule;

        /**
         * The caller's GetScheduleModule feeds the service, handler and broadcaster factories,
         * while the interactor module is created per injector.
         */
        private GetScheduleInjector(com.calrizo.calrizo.bg.schedule.GetScheduleModule module) {
            this.module = module;
            this.dataModule = new com.calrizo.calrizo.data.interactor.schedule.ScheduleInteractorModule();
        }

        /**
         * The handler is built and set before the broadcaster; both come from the same module, so
         * they refer to the same request configuration.
         */
        private GetScheduleService injectGetScheduleService(GetScheduleService instance) {
            com.calrizo.calrizo.bg.schedule.GetScheduleServiceInjector.injectHandler(instance, createScheduleDependency());
            com.calrizo.calrizo.bg.schedule.GetScheduleServiceInjector.injectBroadcaster(instance, com.calrizo.calrizo.bg.schedule.GetScheduleBroadcasterFactory.provideBroadcaster(this.module));
            return instance;
        }

        /**
         * The schedule repository factory takes only the API, so the auth session has to be set
         * after construction through the base-repository injector.
         */
        private com.calrizo.calrizo.data.interactor.schedule.ScheduleRepository injectSessionProvider(com.calrizo.calrizo.data.interactor.schedule.ScheduleRepository instance) {
            com.calrizo.calrizo.data.interactor.BaseRepositoryInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
            return instance;
        }

        /**
         * The session is injected before the repository is returned, so the interactor never
         * receives a repository without one.
         */
        private com.calrizo.calrizo.data.interactor.schedule.ScheduleRepository createScheduleRepository() {
            com.calrizo.calrizo.data.interactor.schedule.ScheduleRepository repository = com.calrizo.calrizo.data.interactor.schedule.ScheduleRepositoryFactory.create(DaggerAppComponent.this.announcementFacadeProvider.get());
            injectSessionProvider(repository);
            return repository;
        }

        private com.calrizo.calrizo.data.interactor.schedule.ScheduleInteractor createScheduleHelper() {
            return com.calrizo.calrizo.data.interactor.schedule.ProvideScheduleInteractorFactory.provideScheduleInteractor(this.dataModule, createScheduleRepository());
        }

        /**
         * The processor gets the service object from the module together with a freshly built
         * interactor, so each processor owns its own repository chain.
         */
        private com.calrizo.calrizo.bg.schedule.GetScheduleProcessor createScheduleServiceHelper() {
            return com.calrizo.calrizo.bg.schedule.GetScheduleProcessorFactory.create(com.calrizo.calrizo.bg.schedule.GetScheduleServiceFactory.provideService(this.module), createScheduleHelper());
        }

        /**
         * Each call builds a new chain. For example, two GetScheduleService instances get two
         * separate handlers, processors, interactors and repositories, although they may share
         * whatever the providers return.
         */
        @Override
        public void inject(GetScheduleService service) {
            injectGetScheduleService(service);
        }

        /**
         * Outermost step of the chain; the handler wraps the processor and is what
         * injectGetScheduleService places on the service.
         */
        private com.calrizo.calrizo.bg.schedule.GetScheduleHandler createScheduleDependency() {
            return com.calrizo.calrizo.bg.schedule.GetScheduleHandlerFactory.provideHandler(this.module, createScheduleServiceHelper());
        }
    }

    /**
     * Same layered wiring as the schedule injector, except the module-details repository receives
     * its API and session as factory arguments, with no separate session injection.
     */
    private final class LoadModuleDetailsInjector implements com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsComponent {
        private final com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsModule module;

        private final com.calrizo.calrizo.data.interactor.moduledetails.ModuleDetailsInteractorModule dataModule;

        private LoadModuleDetailsInjector(com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsModule module) {
            this.module = module;
            this.dataModule = new com.calrizo.calrizo.data.interactor.moduledetails.ModuleDetailsInteractorModule();
        }

        /**
         * Both dependencies come from outer providers at call time, so a repository built later
         * sees whatever those providers return then.
         */
        private com.calrizo.calrizo.data.interactor.moduledetails.ModuleDetailsRepository createModuleDetailsRepository() {
            return com.calrizo.calrizo.data.interactor.moduledetails.ModuleDetailsRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.authSessionProvider.get());
        }

        private com.calrizo.calrizo.data.interactor.moduledetails.ModuleDetailsInteractor createModuleDetailsHelper() {
            return com.calrizo.calrizo.data.interactor.moduledetails.ProvideModuleDetailsInteractorFactory.provideModuleDetailsInteractor(this.dataModule, createModuleDetailsRepository());
        }

        /**
         * The processor pairs the module's service object with the interactor; the handler below
         * wraps it.
         */
        private com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsProcessor createModuleDetailsServiceHelper() {
            return com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsProcessorFactory.create(com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsServiceFactory.provideService(this.module), createModuleDetailsHelper());
        }

        /**
         * The handler goes in first, then the broadcaster from the same module, as in the other
         * injectors.
         */
        private LoadModuleDetailsService injectLoadModuleDetailsService(LoadModuleDetailsService instance) {
            com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsServiceInjector.injectHandler(instance, createModuleDetailsDependency());
            com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsServiceInjector.injectBroadcaster(instance, com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsBroadcasterFactory.provideBroadcaster(this.module));
            return instance;
        }

        @Override
        public void inject(LoadModuleDetailsService file) {
            injectLoadModuleDetailsService(file);
        }

        private com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsHandler createModuleDetailsDependency() {
            return com.calrizo.calrizo.bg.modules.loadmoduledetails.LoadModuleDetailsHandlerFactory.provideHandler(this.module, createModuleDetailsServiceHelper());
        }
    }

    /**
     * File moves need no data interactor or repository: the processor is built from the module's
     * service object alone.
     */
    private final class MoveFilesInjector implements com.calrizo.calrizo.bg.fileactions.move.MoveFilesComponent {
        private final com.calrizo.calrizo.bg.fileactions.move.MoveFilesModule module;

        private MoveFilesInjector(com.calrizo.calrizo.bg.fileactions.move.MoveFilesModule module) {
            this.module = module;
        }

        /**
         * Sets the move handler and the move broadcaster; both are derived from this.module, so
         * they share one MoveFilesModule.
         */
        private MoveFilesService injectMoveFilesService(MoveFilesService instance) {
            com.calrizo.calrizo.bg.fileactions.move.MoveFilesServiceInjector.injectHandler(instance, createMoveFilesDependency());
            com.calrizo.calrizo.bg.fileactions.move.MoveFilesServiceInjector.injectBroadcaster(instance, com.calrizo.calrizo.bg.fileactions.move.MoveFilesBroadcasterFactory.provideBroadcaster(this.module));
            return instance;
        }

        @Override
        public void inject(MoveFilesService service) {
            injectMoveFilesService(service);
        }

        /**
         * The handler receives the module and a new processor on every call, so handlers are never
         * reused between services.
         */
        private com.calrizo.calrizo.bg.fileactions.move.MoveFilesHandler createMoveFilesDependency() {
            return com.calrizo.calrizo.bg.fileactions.move.MoveFilesHandlerFactory.provideHandler(this.module, createMoveFilesHelper());
        }

        private com.calrizo.calrizo.bg.fileactions.move.MoveFilesProcessor createMoveFilesHelper() {
            return com.calrizo.calrizo.bg.fileactions.move.MoveFilesProcessorFactory.create(com.calrizo.calrizo.bg.fileactions.move.MoveFilesServiceFactory.provideService(this.module));
        }
    }

    /**
     * Copy wiring places a file copier on the service instead of a handler; the copier is built
     * from the module and a processor.
     */
    private final class CopyFilesInjector implements com.calrizo.calrizo.bg.fileactions.copy.FileCopyInjector {
        private final com.calrizo.calrizo.bg.fileactions.copy.CopyFilesModule module;

        private CopyFilesInjector(com.calrizo.calrizo.bg.fileactions.copy.CopyFilesModule module) {
            this.module = module;
        }

        /**
         * The copier is created before the broadcaster is requested, with the same ordering as the
         * handler-based injectors.
         */
        private CopyFilesService injectCopyFilesService(CopyFilesService instance) {
            com.calrizo.calrizo.bg.fileactions.copy.CopyFilesServiceInjector.injectFileCopier(instance, createCopyFilesDependency());
            com.calrizo.calrizo.bg.fileactions.copy.CopyFilesServiceInjector.injectBroadcaster(instance, com.calrizo.calrizo.bg.fileactions.copy.CopyBroadcasterFactory.provideBroadcaster(this.module));
            return instance;
        }

        @Override
        public void inject(CopyFilesService umbrella) {
            injectCopyFilesService(umbrella);
        }

        /**
         * The processor wraps only the service object from CopyServiceFactory; no repository or
         * session is involved.
         */
        private Object createCopyFilesHelper() {
            return com.calrizo.calrizo.bg.fileactions.copy.CopyFilesProcessorFactory.createProcessor(com.calrizo.calrizo.bg.fileactions.copy.CopyServiceFactory.provideService(this.module));
        }

        private Object createCopyFilesDependency() {
            return com.calrizo.calrizo.bg.fileactions.copy.CopyFileCopierFactory.provideFileCopier(this.module, createCopyFilesHelper());
        }
    }

    /**
     * Rename wiring mirrors the move injector: service object, then processor, then handler, with
     * no data layer.
     */
    private final class RenameFileInjector implements com.calrizo.calrizo.bg.fileactions.rename.RenameFileComponent {
        private final com.calrizo.calrizo.bg.fileactions.rename.RenameFileModule module;

        private RenameFileInjector(com.calrizo.calrizo.bg.fileactions.rename.RenameFileModule module) {
            this.module = module;
        }

        private RenameFileService injectRenameFileService(RenameFileService instance) {
            com.calrizo.calrizo.bg.fileactions.rename.RenameFileServiceInjector.injectHandler(instance, createRenameFileDependency());
            com.calrizo.calrizo.bg.fileactions.rename.RenameFileServiceInjector.injectBroadcaster(instance, com.calrizo.calrizo.bg.fileactions.rename.RenameFileBroadcasterFactory.provideBroadcaster(this.module));
            return instance;
        }

        @Override
        public void inject(RenameFileService service) {
            injectRenameFileService(service);
        }

        /**
         * Each call yields a new processor bound to the service object that
         * RenameFileServiceFactory returns for this module.
         */
        private com.calrizo.calrizo.bg.fileactions.rename.RenameFileProcessor createRenameFileHelper() {
            return com.calrizo.calrizo.bg.fileactions.rename.RenameFileProcessorFactory.create(com.calrizo.calrizo.bg.fileactions.rename.RenameFileServiceFactory.provideService(this.module));
        }

        private com.calrizo.calrizo.bg.fileactions.rename.RenameFileHandler createRenameFileDependency() {
            return com.calrizo.calrizo.bg.fileactions.rename.RenameFileHandlerFactory.provideHandler(this.module, createRenameFileHelper());
        }
    }

    /**
     * Provides LoadParticipantsService with a handler built over the participants interactor and
     * repository.
     */
    private final class LoadParticipantsInjector implements com.calrizo.calrizo.bg.participants.ParticipantsResult {
        private final com.calrizo.calrizo.bg.participants.ParticipantsRequest module;

        private final com.calrizo.calrizo.data.interactor.participants.ParticipantsInteractorModule dataModule;

        private LoadParticipantsInjector(com.calrizo.calrizo.bg.participants.ParticipantsRequest module) {
            this.module = module;
            this.dataModule = new com.calrizo.calrizo.data.interactor.participants.ParticipantsInteractorModule();
        }

        /**
         * Reuses the same ModuleUsersApi provider as module details and modules, along with the
         * auth session.
         */
        private com.calrizo.calrizo.data.interactor.participants.ParticipantsRepository createParticipantsRepository() {
            return com.calrizo.calrizo.data.interactor.participants.ParticipantsRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.authSessionProvider.get());
        }

        private com.calrizo.calrizo.data.interactor.participants.ParticipantsInteractor createParticipantsHelper() {
            return com.calrizo.calrizo.data.interactor.participants.ProvideParticipantsInteractorFactory.provideParticipantsInteractor(this.dataModule, createParticipantsRepository());
        }

        /**
         * Handler first, then the broadcaster from the participants module.
         */
        private LoadParticipantsService injectLoadParticipantsService(LoadParticipantsService instance) {
            com.calrizo.calrizo.bg.participants.LoadParticipantsServiceInjector.injectHandler(instance, createParticipantsDependency());
            com.calrizo.calrizo.bg.participants.LoadParticipantsServiceInjector.injectBroadcaster(instance, com.calrizo.calrizo.bg.participants.LoadParticipantsBroadcasterFactory.provideBroadcaster(this.module));
            return instance;
        }

        private com.calrizo.calrizo.bg.participants.LoadParticipantsProcessor createParticipantsServiceHelper() {
            return com.calrizo.calrizo.bg.participants.LoadParticipantsProcessorFactory.create(com.calrizo.calrizo.bg.participants.LoadParticipantsServiceFactory.provideService(this.module), createParticipantsHelper());
        }

        @Override
        public void inject(LoadParticipantsService service) {
            injectLoadParticipantsService(service);
        }

        /**
         * The handler wraps the processor, which in turn wraps the interactor and repository
         * created by the calls above.
         */
        private com.calrizo.calrizo.bg.participants.LoadParticipantsHandler createParticipantsDependency() {
            return com.calrizo.calrizo.bg.participants.LoadParticipantsHandlerFactory.provideHandler(this.module, createParticipantsServiceHelper());
        }
    }

    /**
     * Wires LoadModulesService whose processor depends on two interactors: user modules backed by
     * UserApi, and modules backed by ModuleUsersApi.
     */
    private final class LoadModulesInjector implements com.calrizo.calrizo.bg.modules.LoadModulesComponent {
        private final com.calrizo.calrizo.bg.modules.LoadModulesModule module;

        private final com.calrizo.calrizo.data.interactor.user.UserInteractorModule dataModule;

        private LoadModulesInjector(com.calrizo.calrizo.bg.modules.LoadModulesModule module) {
            this.module = module;
            this.dataModule = new com.calrizo.calrizo.data.interactor.user.UserInteractorModule();
        }

        /**
         * The handler set here comes from createModulesServiceHelper, which builds the
         * LoadModulesHandler; the broadcaster is set afterwards.
         */
        private LoadModulesService injectLoadModulesService(LoadModulesService instance) {
            com.calrizo.calrizo.bg.modules.LoadModulesServiceInjector.injectHandler(instance, createModulesServiceHelper());
            com.calrizo.calrizo.bg.modules.LoadModulesServiceInjector.injectBroadcaster(instance, com.calrizo.calrizo.bg.modules.LoadModulesBroadcasterFactory.provideBroadcaster(this.module));
            return instance;
        }

        @Override
        public void inject(LoadModulesService service) {
            injectLoadModulesService(service);
        }

        /**
         * Uses apiServiceProvider, the same ModuleUsersApi source as the participants and
         * module-details chains.
         */
        private com.calrizo.calrizo.data.interactor.modules.ModulesRepository createModulesRepository() {
            return com.calrizo.calrizo.data.interactor.modules.ModulesRepositoryFactory.create(DaggerAppComponent.this.apiServiceProvider.get(), DaggerAppComponent.this.authSessionProvider.get());
        }

        /**
         * Builds the user-modules repository from UserApi and the session; it feeds
         * createModulesDataSource.
         */
        private com.calrizo.calrizo.data.interactor.user.UserModulesRepository createModulesApiHelper() {
            return com.calrizo.calrizo.data.interactor.user.UserModulesRepositoryFactory.create(DaggerAppComponent.this.userApiProvider.get(), DaggerAppComponent.this.authSessionProvider.get());
        }

        /**
         * Uses this injector's UserInteractorModule, created in the constructor.
         */
        private com.calrizo.calrizo.data.interactor.user.UserModulesInteractor createModulesDataSource() {
            return com.calrizo.calrizo.data.interactor.user.ProvideUserModulesInteractorFactory.provideUserModulesInteractor(this.dataModule, createModulesApiHelper());
        }

        /**
         * Uses the outer apiService2 module rather than a per-injector one, so every
         * ModulesInteractor comes from the same module instance.
         */
        private com.calrizo.calrizo.data.interactor.modules.ModulesInteractor createModulesHelper() {
            return com.calrizo.calrizo.data.interactor.modules.ProvideModulesInteractorFactory.provideModulesInteractor(DaggerAppComponent.this.apiService2, createModulesRepository());
        }

        /**
         * Despite its name, this returns the handler; it wraps the processor built by
         * createModulesDependency.
         */
        private com.calrizo.calrizo.bg.modules.LoadModulesHandler createModulesServiceHelper() {
            return com.calrizo.calrizo.bg.modules.LoadModulesHandlerFactory.provideHandler(this.module, createModulesDependency());
        }

        /**
         * Argument order is service object, user-modules interactor, then modules interactor; each
         * argument is built fresh on each call.
         */
        private com.calrizo.calrizo.bg.modules.LoadModulesProcessor createModulesDependency() {
            return com.calrizo.calrizo.bg.modules.LoadModulesProcessorFactory.create(com.calrizo.calrizo.bg.modules.LoadModulesServiceFactory.provideService(this.module), createModulesDataSource(), createModulesHelper());
        }
    }

    /**
     * Provides ProfileService with a handler whose chain reads profile data through UserApi and
     * the auth session.
     */
    private final class ProfileInjector implements com.calrizo.calrizo.bg.profile.ProfileSyncResult {
        private final com.calrizo.calrizo.bg.profile.ProfileSyncRequest module;

        private final com.calrizo.calrizo.data.interactor.user.UserInteractorModule dataModule;

        /**
         * Creates its own UserInteractorModule, separate from the one LoadModulesInjector creates.
         */
        private ProfileInjector(com.calrizo.calrizo.bg.profile.ProfileSyncRequest module) {
            this.module = module;
            this.dataModule = new com.calrizo.calrizo.data.interactor.user.UserInteractorModule();
        }

        /**
         * Handler before broadcaster, both derived from the ProfileSyncRequest held in module.
         */
        private ProfileService injectProfileService(ProfileService instance) {
            com.calrizo.calrizo.bg.profile.ProfileServiceInjector.injectHandler(instance, createProfileDependency());
            com.calrizo.calrizo.bg.profile.ProfileServiceInjector.injectBroadcaster(instance, com.calrizo.calrizo.bg.profile.ProfileBroadcasterFactory.provideBroadcaster(this.module));
            return instance;
        }

        @Override
        public void inject(ProfileService service) {
            injectProfileService(service);
        }

        /**
         * Both arguments come from outer providers, so the profile and user-modules repositories
         * use the same UserApi source.
         */
        private com.calrizo.calrizo.data.interactor.user.ProfileRepository createProfileRepository() {
            return com.calrizo.calrizo.data.interactor.user.ProfileRepositoryFactory.create(DaggerAppComponent.this.userApiProvider.get(), DaggerAppComponent.this.authSessionProvider.get());
        }

        private com.calrizo.calrizo.data.interactor.user.ProfileInteractor createProfileHelper() {
            return com.calrizo.calrizo.data.interactor.user.ProvideProfileInteractorFactory.provideProfileInteractor(this.dataModule, createProfileRepository());
        }

        private com.calrizo.calrizo.bg.profile.ProfileProcessor createProfileServiceHelper() {
            return com.calrizo.calrizo.bg.profile.ProfileProcessorFactory.create(com.calrizo.calrizo.bg.profile.ProfileServiceFactory.provideService(this.module), createProfileHelper());
        }

        /**
         * The handler wraps the processor, which holds the service object and the profile
         * interactor.
         */
        private com.calrizo.calrizo.bg.profile.ProfileHandler createProfileDependency() {
            return com.calrizo.calrizo.bg.profile.ProfileHandlerFactory.provideHandler(this.module, createProfileServiceHelper());
        }
    }

    /**
     * Wires DeleteFilesService with a file deleter rather than a handler; the delete chain is the
     * only one here that reads ServiceSettings.
     */
    private final class DeleteFilesInjector implements com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesComponent {
        private final com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesModule module;

        private final com.calrizo.calrizo.data.interactor.files.FilesInteractorModule bridge;

        private DeleteFilesInjector(com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesModule module) {
            this.module = module;
            // Creates a FilesInteractorModule separate from the one in FileSyncComponent; it is
            // used only to provide the delete use case.
            this.bridge = new com.calrizo.calrizo.data.interactor.files.FilesInteractorModule();
        }

        /**
         * The deleter is placed on the service first, then the delete broadcaster from the same
         * DeleteFilesModule.
         */
        private DeleteFilesService injectDeleteFilesService(DeleteFilesService instance) {
            com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesServiceInjector.injectFileDeleter(instance, createDeleteFilesServiceHelper());
            com.calrizo.calrizo.bg.fileactions.delete.DeleteFilesServiceInjector.injectBroadcaster(instance, com.calrizo.calrizo.bg.fileactions.delete.DeleteBroadcasterFactory.provideBroadcaster(this.module));
            return instance;
        }

        @Override
        public void inject(DeleteFilesService service) {
            injectDeleteFilesService(service);
        }

        /**
         * DeleteFileRepositoryFactory.create takes no arguments, so this step is the only place
         * the repository receives an auth session.
         */
        private com.calrizo.calrizo.data.interactor.files.delete.DeleteFileRepository injectSessionProvider(com.calrizo.calrizo.data.interactor.files.delete.DeleteFileRepository instance) {
            com.calrizo.calrizo.data.interactor.BaseRepositoryInjector.injectAuthSession(instance, DaggerAppComponent.this.authSessionProvider.get());
            return instance;
        }

        /**
         * Session injection happens before the repository reaches the use case, so the use case
         * never sees a repository without a session.
         */
        private com.calrizo.calrizo.data.interactor.files.delete.DeleteFileRepository createDeleteFilesRepository() {
            com.calrizo.calrizo.data.interactor.files.delete.DeleteFileRepository repository = com.calrizo.calrizo.data.interactor.files.delete.DeleteFileRepositoryFactory.create();
            injectSessionProvider(repository);
            return repository;
        }

        private com.calrizo.calrizo.data.interactor.files.delete.DeleteFileUseCase createDeleteFilesHelper() {
            return com.calrizo.calrizo.data.interactor.files.ProvideDeleteFileUseCaseFactory.provideDeleteFileUseCase(this.bridge, createDeleteFilesRepository());
        }

        /**
         * Outer wrapper: takes the module and the inner FileDeleter, and returns the object that
         * injectDeleteFilesService sets.
         */
        private Object createDeleteFilesServiceHelper() {
            return com.calrizo.calrizo.bg.fileactions.delete.DeleteFileDeleterFactory.provideFileDeleter(this.module, createDeleteFilesDependency());
        }

        /**
         * The inner FileDeleter combines the module's delete service, the current ServiceSettings
         * from the provider, and a new DeleteFileUseCase.
         */
        private com.calrizo.calrizo.bg.fileactions.delete.FileDeleter createDeleteFilesDependency() {
            return com.calrizo.calrizo.bg.fileactions.delete.FileDeleterFactory.provideFileDeleter(com.calrizo.calrizo.bg.fileactions.delete.DeleteServiceFactory.provideService(this.module), DaggerAppComponent.this.settingsProvider.get(), createDeleteFilesHelper());
        }
    }
}
