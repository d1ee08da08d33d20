#include <stdio.h>
#include <string.h>

void reverse(char *s) {
    char stack[100];
    int top = -1;
    size_t n = strlen(s);
    for (size_t i = 0; i < n; i++)
        stack[++top] = s[i];
    for (size_t i = 0; i < n; i++)
        s[i] = stack[top--];
}

int main(void) {
    char s[] = "DataStructures";
    printf("Original: %s\n", s);
    reverse(s);
    printf("Reversed: %s\n", s);
    return 0;
}
