// Stand-in for the common tools' password hashing: MD5 (hex) of the secret salted with the user name.
package so.wwb.gamebox.common.security;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class AuthTool {

    /** The hash of a login password; null stays null. */
    public static String md5SysUserPassword(String password, String username) {
        return md5(password, username);
    }

    /** The hash of a permission (security) password; null stays null. */
    public static String md5SysUserPermission(String permissionPwd, String username) {
        return md5(permissionPwd, username);
    }

    private static String md5(String secret, String salt) {
        return secret == null ? null : DigestUtils.md5DigestAsHex((secret + salt).getBytes(StandardCharsets.UTF_8));
    }
}
