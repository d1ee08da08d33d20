package naming

import kotlin.reflect.KClass

object ClassNames {
    fun canonicalName(c: KClass<*>): String? = c.qualifiedName
}
