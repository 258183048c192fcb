/*
 * Sets up web security: users are loaded through the injected user-details service and their
 * passwords checked with BCrypt, and every HTTP request needs the ADMIN role via HTTP Basic,
 * except OPTIONS requests. It also imports the app and DAO configurations.
 */
package spring.security.config;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Import;
import org.springframework.http.HttpMethod;
import org.springframework.security.config.annotation.authentication.builders.AuthenticationManagerBuilder;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

import spring.security.dao.AppUserDetailsService;
import spring.webjson.config.AppConfig;

/**
 * The Security configuration using Spring Security API.
 */
@EnableWebSecurity
@ComponentScan(basePackages = "spring.security.service")
@Import({AppConfig.class,DaoConfig.class})
public class SecurityConfig extends WebSecurityConfigurerAdapter {
	
	@Autowired
	private AppUserDetailsService appUserDetailsService;

	private final boolean activateSecurity = true;

	// Stored passwords must already be BCrypt hashes, since the encoder compares each submitted
	// password against them.
	protected void configure(AuthenticationManagerBuilder auth) throws Exception {
		auth
			.userDetailsService(appUserDetailsService)
			.passwordEncoder(new BCryptPasswordEncoder());
	}		
	
	// Request rules are matched in the order they are registered, so the OPTIONS permit must come
	// before the catch-all ADMIN rule, or OPTIONS requests would also need credentials.
	protected void configure(HttpSecurity http) throws Exception{
		// CSRF protection disabled:
		http.csrf().disable();
		// HTTP Basic authentication:
		http.httpBasic();
		// OPTIONS requests are permitted without authentication:
		http.authorizeRequests().antMatchers(HttpMethod.OPTIONS,"/", "/**").permitAll();
		
		//We secure all requests with Admin Role:
		http.authorizeRequests().antMatchers("/", "/**").hasRole("ADMIN");

		// No HTTP session is created, so credentials are checked again on every request.
		http.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS);
	}
}
