/*
 * Logs a user in by name and password and returns a JWT with its expiry. The user is looked up
 * first because the stored salt is needed to hash the submitted password with SM3. The username
 * and hash then go to the authentication manager. Its result is placed in the thread's security
 * context, which SecurityUtil reads later, and is turned into a token. Its principal is also
 * cached in Redis for a configured number of days.
 */
package com.yd.auth.core.service.impl;

import com.alibaba.fastjson.JSON;
import com.yd.auth.core.config.LoginConfig;
import com.yd.auth.core.dto.AuthUserDto;
import com.yd.auth.core.request.LoginRequest;
import com.yd.auth.core.response.LoginResponse;
import com.yd.auth.core.security.JwtTokenProvider;
import com.yd.auth.core.service.AuthService;
import com.yd.common.utils.RedisUtil;
import com.yd.common.utils.SM3Util;
import com.yd.user.service.model.SysUser;
import com.yd.user.service.service.ISysUserService;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.stereotype.Service;

@Service
public class AuthServiceImpl implements AuthService {

    private static final Logger log = LoggerFactory.getLogger(AuthServiceImpl.class);

    /**
     * Picks the implementation bean named sysUserServiceImpl when more than one ISysUserService
     * exists.
     */
    @Autowired
    @Qualifier("sysUserServiceImpl")
    private ISysUserService iSysUserService;

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private LoginConfig loginConfig;

    private final AuthenticationManager authenticationManager;
    private final JwtTokenProvider jwtTokenProvider;

    @Autowired
    public AuthServiceImpl(AuthenticationManager authenticationManager,
                           JwtTokenProvider jwtTokenProvider) {
        this.authenticationManager = authenticationManager;
        this.jwtTokenProvider = jwtTokenProvider;
    }


    @Override
    public LoginResponse login(LoginRequest loginRequest) {

        SysUser sysUser = iSysUserService.queryOneByName(loginRequest.getUsername());
        // An unknown username stops here, before any hashing, authentication, token or cache
        // entry.
        if(Objects.isNull(sysUser)){
            throw new UsernameNotFoundException("用户不存在");
        }
        log.info("通过Feign调用yd-user-service服务获取用户信息:{}", JSON.toJSONString(sysUser.getUserBizId()));

        String salt = sysUser.getPasswordSalt();

        // 使用用户盐值对密码做SM3哈希
        String hashedPassword = SM3Util.hashWithSalt(loginRequest.getPassword(), salt);

        Authentication authentication = new UsernamePasswordAuthenticationToken(
                loginRequest.getUsername(),
                hashedPassword
        );

        // Spring's authenticate throws on failed credentials, so nothing below runs and the
        // context is left unchanged.
        Authentication authenticated = authenticationManager.authenticate(authentication);
        // 设置到安全上下文
        SecurityContextHolder.getContext().setAuthentication(authenticated);

        // 生成JWT令牌
        String token = jwtTokenProvider.generateToken(authenticated);

        log.info("生成JWT令牌");

        LoginResponse response = new LoginResponse();
        response.setToken(token);
        response.setExpiresIn(jwtTokenProvider.getJwtExpiration());

        // The cast requires the authenticated principal to be an AuthUserDto; otherwise it throws
        // after the token is built but before anything is cached.
        AuthUserDto currentUser = (AuthUserDto)authenticated.getPrincipal();
        // For userBizId U1 the key is login:user:U1, so a repeat login overwrites the entry. The
        // timeout is counted in days, so a setting of 7 keeps it seven days.
        redisUtil.setCacheObject("login:user:"+sysUser.getUserBizId(), currentUser, loginConfig.getRedisTimeout(), TimeUnit.DAYS);

        return response;
    }

}
