/*
 * Wires persistence for security: JPA repositories and DAO components are scanned, a shared DAO
 * configuration is imported, and the entity packages are exposed as a bean.
 */
package spring.security.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Import;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@EnableJpaRepositories(basePackages = "spring.security.repositories")
@ComponentScan(basePackages = "spring.security.dao")
@Import(spring.data.config.DaoConfig.class)
public class DaoConfig {

    private static final String[] ENTITIES_PACKAGES = {"spring.data.entities",
            "spring.security.entities"};

    @Bean
    public String[] packagesToScan() {
        // Returns a copy, so callers cannot change the shared constant array.
        return ENTITIES_PACKAGES.clone();
    }

}
