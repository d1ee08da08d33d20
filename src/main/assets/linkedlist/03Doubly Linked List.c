#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *prev, *next;
};

int main(void) {
    struct node *head = NULL, *tail = NULL;
    for (int i = 1; i <= 4; i++) {
        struct node *n = malloc(sizeof(struct node));
        n->data = i;
        n->next = NULL;
        n->prev = tail;
        if (tail != NULL)
            tail->next = n;
        else
            head = n;
        tail = n;
    }
    printf("Forward: ");
    for (struct node *p = head; p != NULL; p = p->next)
        printf("%d ", p->data);
    printf("\nBackward: ");
    for (struct node *p = tail; p != NULL; p = p->prev)
        printf("%d ", p->data);
    printf("\n");
    return 0;
}
