/*
 * Looks up one user row by name through JDBC and maps its columns onto SysUser.
 */
package com.yd.user.service.service.impl;

import com.yd.user.service.model.SysUser;
import com.yd.user.service.service.ISysUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class SysUserServiceImpl implements ISysUserService {

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Override
    public SysUser queryOneByName(String userName) {
        // The name is a bound parameter; with no row the result is null, and with several rows the
        // first one the database returns is used.
        return jdbcTemplate.query("SELECT * FROM sys_user WHERE user_name = ?", new BeanPropertyRowMapper<>(SysUser.class), userName)
                .stream().findFirst().orElse(null);
    }
}
