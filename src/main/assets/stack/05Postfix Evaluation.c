#include <stdio.h>
#include <ctype.h>

int evaluate(const char *expr) {
    int stack[100], top = -1;
    for (int i = 0; expr[i] != '\0'; i++) {
        char c = expr[i];
        if (isdigit((unsigned char)c)) {
            stack[++top] = c - '0';
        } else {
            int b = stack[top--];
            int a = stack[top--];
            switch (c) {
            case '+': stack[++top] = a + b; break;
            case '-': stack[++top] = a - b; break;
            case '*': stack[++top] = a * b; break;
            case '/': stack[++top] = a / b; break;
            }
        }
    }
    return stack[top];
}

int main(void) {
    printf("231*+9- = %d\n", evaluate("231*+9-"));
    printf("52+83-* = %d\n", evaluate("52+83-*"));
    return 0;
}
