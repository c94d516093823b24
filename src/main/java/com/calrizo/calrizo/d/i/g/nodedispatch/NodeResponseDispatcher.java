/*
 * Routes a NodeRequest by its type to one of four fetchers and returns that fetcher's NodeResponse
 * for the request id. Checked by delegate type, it pairs with NodeIdDispatcher: 2 uses
 * SiteNodeFetcher where that uses SiteNodeIdProvider, 1 uses ModuleRootIdFetchUseCase where that
 * uses ModuleRootIdUseCase, and 3 and 4 use the group and shared root fetchers. Any other type
 * yields null, and delegate exceptions propagate unchanged.
 */
package com.calrizo.calrizo.d.i.g.nodedispatch;

import com.calrizo.calrizo.d.i.g.grouproot.GroupRootNodeFetcher;
import com.calrizo.calrizo.domain.interactor.files.site.SiteNodeFetcher;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdFetchUseCase;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootNodeFetcher;
import com.calrizo.calrizo.network.models.NodeResponse;

public class NodeResponseDispatcher implements NodeFetcher {

    private final ModuleRootIdFetchUseCase personalNodeFetcher;
    private final SiteNodeFetcher siteNodeFetcher;
    private final GroupRootNodeFetcher groupRootNodeFetcher;
    private final SharedRootNodeFetcher sharedRootNodeFetcher;

    public NodeResponseDispatcher(ModuleRootIdFetchUseCase personalNodeFetcher, SiteNodeFetcher siteNodeFetcher, GroupRootNodeFetcher groupRootNodeFetcher, SharedRootNodeFetcher sharedRootNodeFetcher) {
        this.personalNodeFetcher = personalNodeFetcher;
        this.siteNodeFetcher = siteNodeFetcher;
        this.groupRootNodeFetcher = groupRootNodeFetcher;
        this.sharedRootNodeFetcher = sharedRootNodeFetcher;
    }

    @Override
    public NodeResponse execute(NodeRequest param) throws Throwable {
        // node type: 2 site, 3 group, 4 shared, 1 personal
        if (param.getType() == 2) {
            return siteNodeFetcher.execute(param.getId());
        } else if (param.getType() == 3) {
            return groupRootNodeFetcher.execute(param.getId());
        } else if (param.getType() == 4) {
            return sharedRootNodeFetcher.execute(param.getId());
        } else if (param.getType() == 1) {
            // Type 1 is served by the ModuleRootIdFetchUseCase held in personalNodeFetcher.
            return personalNodeFetcher.execute(param.getId());
        }
        return null;
    }
}
