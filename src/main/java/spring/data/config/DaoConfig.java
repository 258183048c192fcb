/*
 * Builds the JPA entity manager factory on the Boot-supplied builder and data source, scanning for
 * entities only in the given packages.
 */
package spring.data.config;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.orm.jpa.EntityManagerFactoryBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;

/**
 * The shared JPA configuration, over the entity packages of the packagesToScan bean.
 */
public class DaoConfig {

	/**
	 * The package names come from the bean named packagesToScan through a SpEL bean reference, so
	 * that bean must exist in the context.
	 */
	@Bean
	public LocalContainerEntityManagerFactoryBean entityManagerFactory(EntityManagerFactoryBuilder builder,
			DataSource dataSource, @Value("#{packagesToScan}") String[] packages) {
		return builder.dataSource(dataSource).packages(packages).build();
	}
}
