package app.path

import android.graphics.Path

class MaskPathList {
  /** Selects the role of this list; it decides how the constructors fill [list]. */
  val type: Int

  /** Starts out null only for type 2 and is created on the first add. */
  var list: MutableList<Any?>?

  constructor(type: Int) {
    this.type = type
    if (type == 1) {
      list = ArrayList<Any?>()
    } else if (type == 2) {
      list = null
    } else {
      list = ArrayList<Any?>()
    }
  }

  /** Copies [list] unless the type is 4, which keeps the given list itself. */
  constructor(list: MutableList<Any?>?, type: Int) {
    this.type = type
    if (type == 4) {
      // Type 4 shares the caller's list, so later adds change it too; a null list throws here.
      this.list = list!!
    } else {
      val copy =
        if (list == null) ArrayList<Any?>(0) else ArrayList<Any?>(list)
      this.list = copy
    }
  }

  fun add(rule: lg.l_2) {
    val rules = list ?: ArrayList<Any?>().also { list = it }

    // Elements must be sorted in ascending order.
    val listSize: Int = rules.size
    // Inserts before the first larger key, so equal keys keep arrival order. Keys [1,3,3]: adding
    // 2 goes to index 1, adding 3 to the end.
    for (i in 0 until listSize) {
      if ((rules[i] as lg.l_2).a.b > rule.a.b) {
        rules.add(i, rule)
        return
      }
    }
    rules.add(rule)
  }

  fun mergeFrom(paths: MaskPathList) {
    val other = paths.list ?: return
    if (list == null) {
      list = ArrayList<Any?>(other.size)
    }
    for (rule in other) {
      add(rule as lg.l_2)
    }
  }

  fun addToPath(path: Path) {
    // Throws for type 2 before any add. Walks last to first, skipping null entries and those with
    // a set.
    val trimPaths = list!!
    var i: Int = trimPaths.size - 1
    while (i >= 0) {
      val trimPath = trimPaths[i] as xe.u_2?
      if (trimPath != null && !trimPath.a) {
        hf.g_2.a(
          path,
          trimPath.d.l() / 100.0f,
          trimPath.e.l() / 100.0f,
          trimPath.f.l() / 360.0f
        )
      }
      i--
    }
  }

  override fun toString(): String {
    return when (type) {
      2 -> {
        val rules = list
        // Empty when nothing was ever added; otherwise one element per line.
        if (rules == null) {
          ""
        } else {
          val builder = StringBuilder()
          for (rule in rules) {
            builder.append(rule.toString())
            builder.append('\n')
          }
          builder.toString()
        }
      }
      else -> super.toString()
    }
  }
}
