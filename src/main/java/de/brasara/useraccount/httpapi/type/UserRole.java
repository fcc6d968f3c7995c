/*
 * Ranks user roles by a numeric priority, where GUEST < ADMIN < OWNER, so callers can compare
 * roles without relying on declaration order.
 */
package de.brasara.useraccount.httpapi.type;

public enum UserRole {

    /**
     * Priorities are spaced by 100, so a role can be ranked between two others without
     * renumbering. For example, 150 falls between GUEST and ADMIN.
     */
    GUEST(100), ADMIN(200), OWNER(300);

    private final int priority;

    UserRole(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isHigherPriorityThan(UserRole otherUserRole) {
        return priority > otherUserRole.priority;
    }

    public boolean isLowerPriorityThan(UserRole otherUserRole) {
        return priority < otherUserRole.priority;
    }

    public boolean isSamePriorityAs(UserRole otherUserRole) {
        return priority == otherUserRole.priority;
    }

    /**
     * The comparisons are inclusive: OWNER.isAtLeastPriority(OWNER) is true.
     */
    public boolean isAtLeastPriority(UserRole otherUserRole) {
        return priority >= otherUserRole.priority;
    }

    public boolean isAtMostPriority(UserRole otherUserRole) {
        return priority <= otherUserRole.priority;
    }
}
