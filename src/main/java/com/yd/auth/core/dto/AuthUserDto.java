/*
 * Spring Security user that carries only a name and a password, with an empty authority list.
 */
package com.yd.auth.core.dto;

import java.util.List;

import org.springframework.security.core.userdetails.User;

public class AuthUserDto extends User {

    public AuthUserDto(String username, String password) {
        super(username, password, List.of());
    }
}
