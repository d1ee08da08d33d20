package builder

/** A builder whose kind is [type] (11: the ad request builder). */
class TypedBuilder(type: Int)
