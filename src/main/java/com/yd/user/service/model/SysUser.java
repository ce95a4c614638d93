/*
 * Row model for sys_user; columns such as password_salt map onto these camel-case properties.
 */
package com.yd.user.service.model;

import lombok.Data;

@Data
public class SysUser {
    private String userBizId;
    private String password;
    private String passwordSalt;
}
