// Stand-in for kotlin.jvm.functions.Function1 (as androidx.activity uses it): a function of one argument.
package O0;

public interface l_2 {
    Object b(Object argument);
}
