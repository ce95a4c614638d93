/*
 * Walks one login end to end against the application's database and Redis: stores a known user,
 * checks both failing logins, then checks the token subject, the current user and the expiring
 * Redis key.
 */
package com.yd.auth;

import static org.junit.jupiter.api.Assertions.*;

import com.auth0.jwt.JWT;
import com.yd.auth.core.request.LoginRequest;
import com.yd.auth.core.service.AuthService;
import com.yd.auth.core.utils.SecurityUtil;
import com.yd.common.exception.BusinessException;
import com.yd.common.utils.SM3Util;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

@SpringBootTest
class AuthServiceTest {

    @Autowired
    private AuthService authService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Test
    void loginMakesTheCurrentUser() {
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", SM3Util.hashWithSalt("ab", "c"));
        // Before any login there is no current user, so the lookup must throw BusinessException.
        assertThrows(BusinessException.class, SecurityUtil::getCurrentLoginUser);
        // REPLACE lets reruns overwrite the earlier row; the values follow the table's column
        // order of id, name, hash and salt.
        jdbcTemplate.update("REPLACE INTO sys_user VALUES (?, ?, ?, ?)", "test-id", "tester", SM3Util.hashWithSalt("pw", "salt"), "salt");
        assertThrows(BadCredentialsException.class, () -> authService.login(new LoginRequest("tester", "bad")));
        // An unknown name must fail as not found rather than as bad credentials.
        assertThrows(UsernameNotFoundException.class, () -> authService.login(new LoginRequest("nobody", "pw")));
        String token = authService.login(new LoginRequest("tester", "pw")).getToken();
        assertEquals("tester", JWT.decode(token).getSubject());
        assertEquals("tester", SecurityUtil.getCurrentLoginUser().getUsername());
        // Seven days is 604800 seconds, so the remaining TTL must exceed 604740, leaving a minute
        // for the test's own run time.
        assertTrue(stringRedisTemplate.getExpire("login:user:test-id") > TimeUnit.DAYS.toSeconds(7) - 60);
    }
}
