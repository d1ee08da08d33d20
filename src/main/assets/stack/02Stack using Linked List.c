#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

struct node *top = NULL;

void push(int x) {
    struct node *n = malloc(sizeof(struct node));
    n->data = x;
    n->next = top;
    top = n;
}

int pop(void) {
    if (top == NULL) {
        printf("Stack underflow\n");
        return -1;
    }
    struct node *n = top;
    int x = n->data;
    top = n->next;
    free(n);
    return x;
}

int main(void) {
    push(1);
    push(2);
    push(3);
    while (top != NULL)
        printf("Popped %d\n", pop());
    return 0;
}
