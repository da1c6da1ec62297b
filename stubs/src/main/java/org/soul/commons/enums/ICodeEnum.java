// Stand-in for the in-house framework's coded enum: a stored code and a display text.
package org.soul.commons.enums;

public interface ICodeEnum {

    String getCode();

    String getTrans();
}
