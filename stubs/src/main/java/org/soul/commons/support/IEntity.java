// Stand-in for the in-house framework's entity contract: every PO has an id.
package org.soul.commons.support;

import java.io.Serializable;

public interface IEntity<PK extends Serializable> extends Serializable {

    PK getId();

    void setId(PK id);
}
