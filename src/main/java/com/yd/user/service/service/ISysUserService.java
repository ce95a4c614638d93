package com.yd.user.service.service;

import com.yd.user.service.model.SysUser;

public interface ISysUserService {

    /** The user with this name, or null. */
    SysUser queryOneByName(String userName);
}
