#include <stdio.h>
#include <string.h>

int balanced(const char *s) {
    char stack[100];
    int top = -1;
    for (size_t i = 0; i < strlen(s); i++) {
        char c = s[i];
        if (c == '(' || c == '[' || c == '{') {
            stack[++top] = c;
        } else if (c == ')' || c == ']' || c == '}') {
            if (top == -1)
                return 0;
            char open = stack[top--];
            if ((c == ')' && open != '(') || (c == ']' && open != '[') || (c == '}' && open != '{'))
                return 0;
        }
    }
    return top == -1;
}

int main(void) {
    printf("%d\n", balanced("{[()()]}"));
    printf("%d\n", balanced("([)]"));
    return 0;
}
