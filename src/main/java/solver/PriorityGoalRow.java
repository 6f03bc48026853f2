package solver;

/** A goal row of the constraint solver, ordered by the strength of its variables. */
public class PriorityGoalRow {}
