/*
 * Routes a NodeRequest by its type to one of four id providers and returns that provider's node id
 * for the request id. The branches are tried in order, each delegate's exceptions pass straight
 * through, and a type outside 1 to 4 yields null. NodeResponseDispatcher uses the same type
 * numbers to pick fetchers that return the whole NodeResponse.
 */
package com.calrizo.calrizo.d.i.g.nodedispatch;

import com.calrizo.calrizo.d.i.g.grouproot.GroupRootIdProvider;
import com.calrizo.calrizo.domain.interactor.files.site.SiteNodeIdProvider;
import com.calrizo.calrizo.d.i.g.moduleroot.ModuleRootIdUseCase;
import com.calrizo.calrizo.d.i.g.sharedroot.SharedRootIdProvider;

public class NodeIdDispatcher implements NodeIdProvider {

    private final SiteNodeIdProvider personalIdProvider;
    private final ModuleRootIdUseCase siteIdProvider;
    private final GroupRootIdProvider groupRootIdProvider;
    private final SharedRootIdProvider sharedRootIdProvider;

    public NodeIdDispatcher(SiteNodeIdProvider personalIdProvider, ModuleRootIdUseCase siteIdProvider, GroupRootIdProvider groupRootIdProvider, SharedRootIdProvider sharedRootIdProvider) {
        this.personalIdProvider = personalIdProvider;
        this.siteIdProvider = siteIdProvider;
        this.groupRootIdProvider = groupRootIdProvider;
        this.sharedRootIdProvider = sharedRootIdProvider;
    }

    @Override
    public String execute(NodeRequest param) throws Throwable {
        // node type: 2 site, 3 group, 4 shared, 1 personal
        if (param.getType() == 2) {
            // Type 2 is served by the SiteNodeIdProvider held in personalIdProvider.
            return personalIdProvider.execute(param.getId());
        } else if (param.getType() == 3) {
            return groupRootIdProvider.execute(param.getId());
        } else if (param.getType() == 4) {
            return sharedRootIdProvider.execute(param.getId());
        } else if (param.getType() == 1) {
            return siteIdProvider.execute(param.getId());
        }
        return null;
    }
}
