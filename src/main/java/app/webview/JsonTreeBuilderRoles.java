/*
 * Builds an in-memory JSON tree from a token reader, using the inherited stack of entries. The
 * stack holds open arrays and objects, names waiting for their value, and a lone root scalar.
 * consumeToken drives the work: pushValue attaches a scalar to whatever is open, and mergeTop
 * folds a finished container into its parent. For {"a":[1]}, the stack grows to object, name,
 * array; the 1 joins the array; endArray puts the array under "a"; endObject leaves only the
 * object, so reading stops with the root left on the stack.
 */
package app.webview;

import app.clock.Clock;
import app.json.ArrayNode;
import app.json.Entry;
import app.json.JsonReaderToken;
import app.json.NameToken;
import app.json.ObjectNode;
import app.json.ValueNode;
import app.json.ValueSource;
import app.json.ValueSupplier;
import app.parsing.ReaderAction;

/** The JSON tree reader that was merged into JsonTreeBuilder and needs types not in the build (moved out, unchanged). */
public class JsonTreeBuilderRoles extends JsonTreeBuilder {
  /** Reads tokens, selected by their ordinal, until the current value is complete. */
  public void consumeToken(JsonReaderToken reader) {
    // The loop runs until a step reports that the root value is complete. Opening an array or
    // object, and reading a name, never complete it.
    while (true) {
    int ordinal = reader.peek().ordinal();
    boolean z = true;
    switch (ordinal) {
      case 0:
        reader.beginArray();
        this.stack.add(new ArrayNode());
        z = false;
        break;
      case 1:
        reader.endArray();
        z = mergeTop();
        break;
      case 2:
        reader.beginObject();
        this.stack.add(new ObjectNode());
        z = false;
        break;
      case 3:
        reader.endObject();
        z = mergeTop();
        break;
      case 4:
        this.stack.add(new NameToken(reader.nextName()));
        z = false;
        break;
      case 5:
        z = pushValue(new ValueSupplier(reader, 0));
        break;
      case 6:
        z = pushValue(new ReaderAction(this, reader));
        break;
      case 7:
        z = pushValue(new ValueSupplier(reader, 1));
        break;
      case 8:
        reader.nextNull();
        // The null token is consumed, and the value supplied by Clock(25) is stored in its place.
        z = pushValue(new Clock(25));
        break;
      case 9:
        // Case 9 keeps z true, so reading returns without consuming anything.
        break;
      default:
        z = false;
        break;
    }
    if (z) {
      return;
    }
    }
  }

  public Entry peek() {
    if (this.stack.isEmpty()) {
      return null;
    }
    return (Entry) this.stack.get(this.stack.size() - 1);
  }

  public void pop() {
    if (this.stack.isEmpty()) {
      return;
    }
    this.stack.remove(this.stack.size() - 1);
  }

  public boolean pushValue(ValueSource supplier) {
    Object obj = supplier.get();
    // A scalar becomes the root only when the stack is empty and the value is non-null. A null at
    // the root is dropped, and reading goes on.
    if (peek() == null && obj != null) {
      this.stack.add(new ValueNode(obj));
      return true;
    } else if ((peek() instanceof NameToken)) {
      NameToken nameToken = (NameToken) peek();
      pop();
      ((ObjectNode) peek()).members.put(nameToken.name, obj);
      return false;
    } else if (!(peek() instanceof ArrayNode)) {
      return false;
    } else {
      ArrayNode arrayNode = (ArrayNode) peek();
      arrayNode.elements.add(obj);
      return false;
    }
  }

  /** Pops the finished value and attaches it to its parent; returns true if it is the root. */
  public boolean mergeTop() {
    // A stack of size 1 holds the finished root, which stays on the stack for the caller.
    if (this.stack.size() == 1) {
      return true;
    }
    Entry entry = peek();
    pop();
    // The finished container is stored under a pending name or appended to an open array, as its
    // getValue() result.
    if (peek() instanceof NameToken) {
      NameToken nameToken = (NameToken) peek();
      pop();
      ObjectNode objectNode = (ObjectNode) peek();
      if (nameToken != null && entry != null && objectNode != null) {
        objectNode.members.put(nameToken.name, entry.getValue());
      }
    } else if (peek() instanceof ArrayNode) {
      ArrayNode arrayNode = (ArrayNode) peek();
      if (entry != null && arrayNode != null) {
        arrayNode.elements.add(entry.getValue());
      }
    }
    return false;
  }
}
