#include <stdio.h>
#include <ctype.h>

int precedence(char op) {
    if (op == '*' || op == '/') return 2;
    if (op == '+' || op == '-') return 1;
    return 0;
}

void infix_to_postfix(const char *in, char *out) {
    char stack[100];
    int top = -1, k = 0;
    for (int i = 0; in[i] != '\0'; i++) {
        char c = in[i];
        if (isalnum((unsigned char)c)) {
            out[k++] = c;
        } else if (c == '(') {
            stack[++top] = c;
        } else if (c == ')') {
            while (top != -1 && stack[top] != '(')
                out[k++] = stack[top--];
            top--;
        } else {
            while (top != -1 && precedence(stack[top]) >= precedence(c))
                out[k++] = stack[top--];
            stack[++top] = c;
        }
    }
    while (top != -1)
        out[k++] = stack[top--];
    out[k] = '\0';
}

int main(void) {
    char out[100];
    infix_to_postfix("a+b*(c-d)/e", out);
    printf("Postfix: %s\n", out);
    return 0;
}
