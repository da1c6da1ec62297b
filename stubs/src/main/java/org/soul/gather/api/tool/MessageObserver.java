// Stand-in for the in-house gather (scraper) client's observer: the scraper is a host, so a request is only logged; responses come in through onMessage.
package org.soul.gather.api.tool;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.gather.model.param.api.ApiResponse;
import org.soul.gather.model.param.api.ManagerRequest;

public abstract class MessageObserver {

    private static final Log LOG = LogFactory.getLog(MessageObserver.class);

    public abstract void onMessage(ApiResponse response);

    public void sendMessage(ManagerRequest request) {
        LOG.info("gather request: {0}", request);
    }
}
