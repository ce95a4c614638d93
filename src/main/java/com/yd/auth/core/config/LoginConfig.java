/*
 * Binds settings under the login prefix and builds the authentication manager, which loads a
 * user's stored password hash by name and compares it unchanged with the submitted credential.
 */
package com.yd.auth.core.config;

import com.yd.auth.core.dto.AuthUserDto;
import com.yd.user.service.service.ISysUserService;

import lombok.Data;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.crypto.password.NoOpPasswordEncoder;

@Data
@Configuration
@ConfigurationProperties(prefix = "login")
public class LoginConfig {

    /**
     * Filled from login.redisTimeout (relaxed binding also accepts login.redis-timeout) through
     * the Lombok setter, and stays null when unset.
     */
    private Integer redisTimeout;

    /** login() has already salted and hashed the password. */
    @Bean
    public AuthenticationManager authenticationManager(@Qualifier("sysUserServiceImpl") ISysUserService iSysUserService) {
        // The lookup wraps the stored hash in an AuthUserDto with no authorities;
        // sysUserServiceImpl is the default bean name of the JDBC implementation.
        DaoAuthenticationProvider provider = new DaoAuthenticationProvider(
                username -> new AuthUserDto(username, iSysUserService.queryOneByName(username).getPassword()));
        // A plain string comparison, so the submitted value must equal the stored hex hash
        // exactly.
        provider.setPasswordEncoder(NoOpPasswordEncoder.getInstance());
        return new ProviderManager(provider);
    }
}
