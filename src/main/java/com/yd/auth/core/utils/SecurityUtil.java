/*
 * Returns the AuthUserDto principal from the current thread's security context, which
 * AuthServiceImpl.login fills. It throws BusinessException when there is no authentication or the
 * principal is another type.
 */
package com.yd.auth.core.utils;

import com.yd.auth.core.dto.AuthUserDto;
import com.yd.common.exception.BusinessException;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class SecurityUtil {
    public static AuthUserDto getCurrentLoginUser() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        if(authentication == null){
            throw new BusinessException("用户未登录!");
        }
        if( !(authentication.getPrincipal() instanceof AuthUserDto) ){
            throw new BusinessException("用户未登录!");
        }
        return (AuthUserDto) authentication.getPrincipal();
    }

}
