/*
 * Tags a state number as an installation's or a support ticket's, so that its name is read
 * correctly.
 */
package unnamed

/**
 * Which kind of work a state number belongs to: installations (Facility.state) or support
 * tickets (Ticket.displayState). The two number their states alike but name some of them
 * differently, so a state badge needs to know which it shows.
 */
enum class ServiceCategory {
    INSTALACION,
    SOPORTE,
}
