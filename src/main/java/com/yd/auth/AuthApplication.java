/*
 * Starts the Spring context over com.yd and its subpackages, then logs in once with the first two
 * command-line arguments as username and password and prints the response and the current user's
 * name.
 */
package com.yd.auth;

import com.alibaba.fastjson.JSON;
import com.yd.auth.core.request.LoginRequest;
import com.yd.auth.core.service.AuthService;
import com.yd.auth.core.utils.SecurityUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.yd")
public class AuthApplication {

    public static void main(String[] args) {
        AuthService authService = SpringApplication.run(AuthApplication.class, args).getBean(AuthService.class);
        // With fewer than two arguments this fails with ArrayIndexOutOfBoundsException.
        System.out.println(JSON.toJSONString(authService.login(new LoginRequest(args[0], args[1]))));
        System.out.println(SecurityUtil.getCurrentLoginUser().getUsername());
    }
}
