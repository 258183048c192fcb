package spring.security.boot;

import org.springframework.boot.SpringApplication;

import spring.security.config.SecurityConfig;

/**
 * The Boot entry point on application start.
 */
public class Boot {
	
	
	public static void main(String[] args){
		// SecurityConfig is the root source, pulling in AppConfig and DaoConfig.
		SpringApplication.run(SecurityConfig.class,args);
	}

}
