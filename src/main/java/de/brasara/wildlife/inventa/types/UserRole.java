/*
 * Ranks user roles by a numeric priority that every comparison method reads.
 */
package de.brasara.wildlife.inventa.types;

public enum UserRole {
    GUEST(100),
    ADMIN(200),
    OWNER(300);

    private final int priority;

    UserRole(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Each comparison checks only the two priority numbers. For example,
     * ADMIN.isHigherPriorityThan(GUEST) compares 200 > 100 and returns true, and a null argument
     * throws.
     */
    public boolean isHigherPriorityThan(UserRole otherRole) {
        return this.priority > otherRole.priority;
    }

    public boolean isLowerPriorityThan(UserRole otherRole) {
        return this.priority < otherRole.priority;
    }

    public boolean isSamePriorityAs(UserRole otherRole) {
        return this.priority == otherRole.priority;
    }

    public boolean isAtLeastPriority(UserRole otherRole) {
        return this.priority >= otherRole.priority;
    }

    public boolean isAtMostPriority(UserRole otherRole) {
        return this.priority <= otherRole.priority;
    }
}
