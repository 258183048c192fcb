package spring.security.repositories;

import org.springframework.data.repository.CrudRepository;

import spring.security.entities.UserRole;

/**
 * Basic JPA CRUD Repository for the entity UserRole.
 */
public interface UserRoleRepository extends CrudRepository<UserRole, Long>{

}
